// Stand-in for rosmontislib's ISceneObject (not the real interface): an object placed in a scene by its transform.
package com.quadelia.rosmontislib.gui.editor.ui.sceneeditor.sceneobject;

import com.quadelia.rosmontislib.gui.editor.ui.sceneeditor.data.Transform;
import org.jetbrains.annotations.Nullable;

public interface ISceneObject {
    Transform transform();

    @Nullable
    IScene getScene();

    void setSceneInternal(IScene scene);
}
