/*
 * Used as the HashMap key of TaskManager.pendingTasks and TaskService.running, so a key rebuilt
 * from the same two strings finds the same entry.
 */
package app.task;

/**
 * Names one task of one task manager: tag is the manager's instanceId, name the task's class.
 * Keys compare by both, so a re-created screen asks for its tasks under the same keys.
 */
public class TaskKey {
	public final String tag;
	public final String name;

	public TaskKey(final String tag, final String name) {
		this.tag = tag;
		this.name = name;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final TaskKey that = (TaskKey) o;
		// Neither field may be null, since equals and hashCode call methods on both.
		return tag.equals(that.tag) && name.equals(that.name);
	}

	@Override
	public int hashCode() {
		return 31 * tag.hashCode() + name.hashCode();
	}
}
