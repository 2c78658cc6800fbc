/*
 * Managers form a tree matching the screens: createChild links a child by name and extends the tag
 * path, and each manager keeps its dialog handles by name. A handle's show stores itself and its
 * params as pending and posts a DialogShowRunnable; showDialog later makes the fragment and shows
 * it under the handle's tag string. Results come back through dispatch, which follows the tag's
 * child links by name until the last link names a handle. pendingHandle, pendingParams and
 * shownHandle are shared by every handle of one manager, so only one show waits at a time.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.DialogCallback;
import app.dialog.DialogDismissRunnable;
import app.dialog.DialogDispatcher;
import app.dialog.DialogShowRunnable;
import app.dialog.DialogTag;
import app.dialog.ResultListener;
import app.fragment.BaseHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows dialog fragments for one screen and routes their results back. The activity's helper
 * holds the root manager; each fragment's helper holds a child named after it. A dialog carries
 * the tag of its handle (root:screen:dialog class) in its arguments, and the root manager walks
 * that chain down to the handle, which hands params and result to its listener.
 */
public class DialogManagerImpl implements DialogDispatcher
{
	/**
	 * Shows and dismisses run only while this is resumed.
	 */
	public final BaseHelper activityState;
	/**
	 * This manager's place in the tree; handle and child tags are built from it with createChild.
	 */
	public final DialogTag tag;
	/**
	 * Keyed by the plain name given to createChild, which dispatch matches against the next tag
	 * link's name.
	 */
	public final Map<String, DialogManagerImpl> children = new HashMap<>();
	/**
	 * Keyed by class name, or class name plus #count for repeat registrations; dispatch looks
	 * handles up by these keys.
	 */
	public final Map<String, DialogHandle> dialogs = new HashMap<>();

	/**
	 * The dialog waiting for showDialog() and the one shown last.
	 */
	public DialogHandle pendingHandle;
	/**
	 * Read and cleared by showDialog; a second show before the first post runs overwrites both, so
	 * the first post shows the later params and the second finds nothing pending.
	 */
	public Object pendingParams;
	/**
	 * Set only after a successful show and cleared by dismissDialog, which finds the fragment by
	 * this handle's tag.
	 */
	public DialogHandle shownHandle;

	public DialogManagerImpl(BaseHelper helper, String name)
	{
		this(helper, new DialogTag(name));
	}

	public DialogManagerImpl(BaseHelper helper, DialogTag tag)
	{
		this.activityState = helper;
		this.tag = tag;
	}

	/**
	 * A child for a fragment's helper; a later child of the same name replaces the earlier one.
	 */
	public DialogManagerImpl createChild(BaseHelper helper, String name)
	{
		// The child's tag extends this manager's tag, so results addressed to the child pass
		// through this manager first.
		DialogManagerImpl child = new DialogManagerImpl(helper, tag.createChild(name));
		children.put(name, child);
		return child;
	}

	/**
	 * A new handle for the dialog class, as registerDialog makes, so two dialogs of one class
	 * created by a screen keep their own listeners.
	 */
	public <Param, Result> DialogHandle<Param, Result> createDialog(Class<?> dialogClass)
	{
		return registerDialog(dialogClass);
	}

	/**
	 * The first handle for the dialog class, made on first use and kept, so its listener survives
	 * until it is set again.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <Param, Result> DialogHandle<Param, Result> getDialog(Class<?> dialogClass)
	{
		// Looks up by the bare class name only, so it returns the first registration and never a
		// #1 or later one.
		DialogHandle<Param, Result> handle = dialogs.get(dialogClass.getName());
		if (handle == null)
			handle = registerDialog(dialogClass);
		return handle;
	}

	/**
	 * A handle of its own for each registration: a screen that registers one dialog class twice
	 * (with two listeners) gets the later handle named with a count after the class name.
	 */
	@Override
	public <Param, Result> DialogHandle<Param, Result> registerDialog(Class<?> dialogClass)
	{
		String name = dialogClass.getName();
		// With Foo and Foo#1 taken, i=1 finds Foo#1 taken and i=2 yields Foo#2; the name is
		// rebuilt from the class name each round, not appended to.
		for (int i = 1; dialogs.containsKey(name); i++)
			name = dialogClass.getName() + "#" + i;
		DialogHandle<Param, Result> handle = new DialogHandle<>(dialogClass, tag.createChild(name));
		dialogs.put(name, handle);
		return handle;
	}

	public <Param, Result> DialogHandle<Param, Result> createCallback(Class<?> dialogClass)
	{
		return createDialog(dialogClass);
	}

	/**
	 * The tag is this manager's own; its child names the next manager or, last, the dialog.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void dispatch(DialogTag parent, Object params, Object result)
	{
		// The given tag is this manager's own, so the walk starts at its child link; a null tag or
		// one with no child ends here without delivering.
		DialogTag next = parent != null ? parent.child : null;
		if (next == null)
			return;
		// A link with no further child is the last and names a handle here; otherwise it names a
		// child manager, which repeats the walk from that link.
		if (next.child == null)
		{
			DialogHandle handle = dialogs.get(next.name);
			// A result for a handle with no listener yet, or for a name not registered here, is
			// dropped quietly.
			if (handle != null && handle.listener != null)
				handle.listener.onResult(params, result);
		}
		else
		{
			DialogManagerImpl child = children.get(next.name);
			if (child != null)
				child.dispatch(next, params, result);
		}
	}

	/**
	 * Shows the pending dialog: a new instance of its class with the params and the handle's tag
	 * as arguments.
	 */
	public void showDialog()
	{
		DialogHandle handle = pendingHandle;
		if (handle == null)
			return;
		Object params = pendingParams;
		// Cleared before the attempt, so a failure below doesn't leave the same dialog pending for
		// the next post.
		pendingHandle = null;
		pendingParams = null;
		try
		{
			// Needs a public no-argument constructor; a failure here, a class that isn't a
			// DialogFragment, or unsupported params all land in the catch, which prints the trace
			// and shows nothing.
			DialogFragment fragment = (DialogFragment) handle.dialogClass.newInstance();
			Bundle args = new Bundle();
			// Serializable is checked first, so params that are both go in as Serializable; null
			// params add no entry.
			if (params instanceof Serializable)
				args.putSerializable("ARG_FRAGMENT_PARAMS", (Serializable) params);
			else if (params instanceof Parcelable)
				args.putParcelable("ARG_FRAGMENT_PARAMS", (Parcelable) params);
			else if (params != null)
				throw new ClassCastException("DialogHolder.show(Param param) > param must implement Serializable or Parcelable");
			// The tag travels in the arguments and is also the fragment-manager tag, which
			// dismissDialog uses to find the fragment again.
			args.putSerializable("DialogTag", handle.tag);
			fragment.setArguments(args);
			fragment.show(activityState.fragmentManager, handle.tag.toString());
			shownHandle = handle;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void dismissDialog()
	{
		if (shownHandle == null)
			return;
		FragmentManager fragmentManager = activityState.fragmentManager;
		// If the fragment is already gone nothing is dismissed, but shownHandle is still cleared.
		Fragment fragment = fragmentManager.findFragmentByTag(shownHandle.tag.toString());
		if (fragment instanceof DialogFragment)
			((DialogFragment) fragment).dismissAllowingStateLoss();
		shownHandle = null;
	}

	public interface DialogController<Param, Result>
	{
		void show(Param params);

		void setResultListener(ResultListener<Param, Result> listener);
	}

	public interface DialogLauncher<Param>
	{
		void show(Param params);
	}

	public interface a_2<Param>
	{
		void a(Param params);
	}

	/**
	 * One dialog class of this manager: shows it with params and holds the result listener.
	 */
	public class DialogHandle<Param, Result>
			implements DialogCallback<Param, Result>, DialogController<Param, Result>, DialogLauncher<Param>, a_2<Param>
	{
		public final Class<?> dialogClass;
		public final DialogTag tag;
		/**
		 * Null until set, and dispatch skips delivery while it is; setResultListener and
		 * setDialogListener both write this field, the latter with a raw type.
		 */
		public ResultListener<Param, Result> listener;

		public DialogHandle(Class<?> dialogClass, DialogTag tag)
		{
			this.dialogClass = dialogClass;
			this.tag = tag;
		}

		/**
		 * Posted, so it runs after the current work; dropped if the screen isn't resumed then.
		 */
		@Override
		public void show(Param params)
		{
			pendingHandle = this;
			pendingParams = params;
			// The handle rides in pendingHandle rather than in the post, so which dialog shows is
			// decided when the post runs.
			activityState.handler.post(new DialogShowRunnable(DialogManagerImpl.this));
		}

		@Override
		public void a(Param params)
		{
			show(params);
		}

		public void dismiss()
		{
			activityState.handler.post(new DialogDismissRunnable(DialogManagerImpl.this));
		}

		@Override
		public void setResultListener(ResultListener<Param, Result> listener)
		{
			this.listener = listener;
		}

		@SuppressWarnings("unchecked")
		public void setDialogListener(ResultListener listener)
		{
			this.listener = listener;
		}
	}
}
