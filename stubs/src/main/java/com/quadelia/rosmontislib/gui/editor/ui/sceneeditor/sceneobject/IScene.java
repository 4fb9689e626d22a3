// Stand-in for rosmontislib's IScene (not the real interface): a scene that holds scene objects.
package com.quadelia.rosmontislib.gui.editor.ui.sceneeditor.sceneobject;

public interface IScene {
}
