// Stand-in for rosmontislib's IUIHolder (not the real interface): what a UI is opened for.
package com.quadelia.rosmontislib.gui.modular;

public interface IUIHolder {
    boolean isInvalid();

    boolean isRemote();

    void markAsDirty();
}
