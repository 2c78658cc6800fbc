/*
 * Gathers field identifiers that appear in WorkoutDataFields.allDataFieldNames into knownNames,
 * skipping unknown ids and ones already gathered. The builder passed to the constructor is only
 * stored.
 */
package app.workout.filter;

import app.main.WorkoutDataFields;
import app.workout.plan.build.WorkoutItemsBuilder;

import java.util.List;

public class ExerciseNameCollector {

  public WorkoutItemsBuilder workout;
  public List<String> knownNames;

  public ExerciseNameCollector(WorkoutItemsBuilder workout) {
    this.workout = workout;
  }

  public final void addIfKnown(String fieldDataId) {
    boolean isKnown = false;

    // A linear scan using equals, so matching is exact and case-sensitive, and the scan stops at
    // the first hit.
    for (int i = 0; i < WorkoutDataFields.allDataFieldNames.length; i++) {
      if (WorkoutDataFields.allDataFieldNames[i].equals(fieldDataId)) {
        isKnown = true;
        break;
      }
    }

    // The contains check keeps each accepted id in the list at most once, in first-seen order.
    if (isKnown && !knownNames.contains(fieldDataId))
      knownNames.add(fieldDataId);
  }
}
