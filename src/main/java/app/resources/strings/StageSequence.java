/*
 * Holds a workout's ordered stages and their per-stage durations. Stage lookups take a 0-based
 * index and fail with AppException. Start times take a 1-based stage number and are summed from
 * the durations.
 */
package app.resources.strings;

import android.content.Context;

import app.module.Module;

import java.util.ArrayList;
import java.util.List;

public abstract class StageSequence {
	public boolean finished = false;
	public List<Module> stages = new ArrayList<Module>();
	public List<Integer> stageStarts = new ArrayList<Integer>();

	public long totalDuration;
	public long[] durations;
	public int currentIndex;

	public StageSequence(Context context) {

	}

	public Module getStage(int stageIndex) throws AppException {
		try {
			return stages.get(stageIndex);
		} catch (IndexOutOfBoundsException e) {
			throw new AppException(new StringBuilder("Failed to get index ").append(stageIndex).append(" of ").append(stages.size()).toString());
		}
	}

	/**
	 * Example: durations {30000, 45000, 20000} and stage 3 sum the first two, giving 75000; stage
	 * 1 or below gives 0.
	 */
	public long getStageStart(int stage) {
		if (stage <= 1) {
			return 0;
		}
		// Summed as int, like the stage durations it is built from
		int startTime = 0;
		for (int i = 0; i < stage - 1; i++) {
			startTime += durations[i];
		}
		return startTime;
	}

	public void markFinished() {
		if (!finished) {
			finished = true;
		}
	}

	public int getStageCount() {
		return stages.size();
	}
}
