/*
 * A scene object that carries nothing: transform() and getScene() return null and setSceneInternal
 * discards the scene it is given, so callers must tolerate a null transform and scene.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import com.quadelia.rosmontislib.gui.editor.ui.sceneeditor.data.Transform;
import com.quadelia.rosmontislib.gui.editor.ui.sceneeditor.sceneobject.IScene;
import com.quadelia.rosmontislib.gui.editor.ui.sceneeditor.sceneobject.ISceneObject;

import org.jetbrains.annotations.Nullable;

public class EmptyObject implements ISceneObject {

    @Override
    public Transform transform() {
        return null;
    }

    @Nullable
    @Override
    public IScene getScene() {
        return null;
    }

    @Override
    public void setSceneInternal(IScene scene) {

    }
}
