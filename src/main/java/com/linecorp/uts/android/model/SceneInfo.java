/*
 * Tracks the current scene: its key and a fresh id made on each change.
 */
package com.linecorp.uts.android.model;

import util.ApplicableItemPickerState;

/**
 * Scene information.
 */
public class SceneInfo {

    private String mSceneId;
    private String mSceneKey;

    public void changeScene(final String sceneKey) {
        mSceneKey = sceneKey;
        // Each change gets a new id, even if the key is the same. Both getters return null before
        // the first change.
        mSceneId = ApplicableItemPickerState.newSceneId();
    }

    public String getSceneId() {
        return mSceneId;
    }

    public String getSceneKey() {
        return mSceneKey;
    }

}
