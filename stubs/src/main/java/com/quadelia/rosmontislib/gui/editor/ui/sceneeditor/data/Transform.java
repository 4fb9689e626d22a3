// Stand-in for rosmontislib's scene Transform (not the real class): a position, a rotation and a scale.
package com.quadelia.rosmontislib.gui.editor.ui.sceneeditor.data;

import org.joml.Vector3f;

public class Transform {
    private Vector3f position = new Vector3f();
    private Vector3f rotation = new Vector3f();
    private Vector3f localScale = new Vector3f(1, 1, 1);

    public Vector3f position() { return position; }

    public void position(Vector3f position) {
        this.position = position;
    }

    /** Euler angles in radians. */
    public Vector3f rotation() { return rotation; }

    public void rotation(Vector3f rotation) {
        this.rotation = rotation;
    }

    public Vector3f localScale() { return localScale; }

    public void localScale(Vector3f localScale) {
        this.localScale = localScale;
    }
}
