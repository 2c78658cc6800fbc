/*
 * Decides which fragment fills one container for a helper, keeping a back stack of entries (class,
 * arguments, saved state) and routing results to receivers keyed by DialogTag. A root changer owns
 * the stack and the listener set and restores the stack from saved state; a child changer shares
 * its parent's stack and listeners and takes a child tag. When the host is not resumed, a fragment
 * to show is stored as a PendingFragment and results are queued, both in a PendingState kept per
 * tag. On resume, PendingShow and PendingHide runnables are posted to the host handler to replay
 * them. Subclasses supply the current fragment and the animation and transaction hooks.
 */
package com.drabedex.android.app;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.LifecycleDispatcher;
import app.fragment.LifecycleObserver;
import app.fragment.PendingHide;
import app.fragment.BaseHelper;
import app.fragment.PendingState;
import app.fragment.FragmentFactory;
import app.fragment.ResultListener;
import app.fragment.ParamsHolder;
import app.fragment.PendingShow;
import app.fragment.TypedMarker;
import app.common.fragment.changer.StackAwareFragment;
import app.views.ViewTag;
import app.res.ids2.ViewIds;
import app.events.ListenerSet;
import app.dialog.DialogTag;
import app.parcelable.SmartParcelableCreator;
import app.parcelable.ParcelField;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public abstract class BaseFragmentChanger
implements ResultListener, LifecycleObserver
{
	public FragmentActivity activity;
	public FragmentManager fragmentManager;
	public BaseHelper host;

	public BaseFragmentChanger parent;
	/**
	 * Shared by a root and all its children, so a pop in any of them sees every push.
	 */
	public Stack<StackEntry>                stack;
	/**
	 * At most one receiver per tag; a later registration under the same tag replaces the earlier
	 * one.
	 */
	public Map<DialogTag, ResultListener> resultReceivers = new HashMap<DialogTag, ResultListener>();
	public PendingState                        changerState;
	public DialogTag tag;

	@Keep
	public static interface OnChangeFragmentListener { void onChangeFragment(Fragment prev, Fragment current); }
	public ListenerSet<OnChangeFragmentListener> listeners = new ListenerSet<>(OnChangeFragmentListener.class);

	public BaseFragmentChanger(BaseHelper ch, BaseFragmentChanger parent, Bundle savedInstanceState)
	{
		this.parent = parent;
		this.host = ch;
		BaseHelper activityHost = ch;
		this.activity = activityHost.activity;
		this.fragmentManager = activityHost.fragmentManager;

		// A root restores its own stack; a child reuses the parent's stack and listeners and
		// derives its tag from the parent tag and the helper name.
		if(!hasParent())
		{
			tag = new DialogTag("root");
		    listeners = new ListenerSet<>(OnChangeFragmentListener.class);

		    if(savedInstanceState != null&&savedInstanceState.containsKey("ARG_FRAGMENT_STACK"))
		    {
		    	stack = new Stack<>();
		    	// Entries are added in list order, so the last saved entry ends up on top of the
		    	// stack.
		    	ArrayList<StackEntry> st = (ArrayList) savedInstanceState.getParcelableArrayList("ARG_FRAGMENT_STACK");
		    	stack.addAll(st);
		    }
		    else
		    {
		    	stack = new Stack<>();
		    }
		}
		else
		{
			listeners = parent.listeners;
			tag = parent.tag.createChild(ch.name);
			stack = parent.stack;
		}

		// Pending state is kept per tag so it survives recreation; a fresh start discards it.
		PendingState restoredState;
		if(savedInstanceState == null) {
			PendingState.instances.remove(tag);
			restoredState = null;
		} else {
			restoredState = PendingState.instances.get(tag);
		}
		if(restoredState == null) {
			restoredState = new PendingState();
			PendingState.instances.put(tag, restoredState);
		}
		changerState = restoredState;
		// From here on onStateChanged drives registration with the parent and the replay of
		// pending work.
		ch.lifecycle.addObserver(this);

		// When the host is already resumed, the child registers with the parent at once rather
		// than waiting for a resumed state.
		if(ch.isResumed()) {
			parent.registerChild(this);
		}
	}

	@Override
	public void onStateChanged(LifecycleDispatcher.LifecycleState state) {
		// Registering with the parent lets the parent route results to this changer by its tag.
		if(state.isResumed()) {
			if(hasParent())
				parent.registerChild(this);

			if(changerState.pendingFragment != null) {
				host.handler.post(new PendingShow(this));
			}

			if(!changerState.pendingResults.isEmpty())
			{
				host.handler.post(new PendingHide(this));
			}
		} else if(state.isPaused()) {
			// Once removed, the parent's deliverResult finds no receiver for this tag and queues
			// the result until the next resume.
			if(hasParent()) {
				parent.resultReceivers.remove(tag);
			}
		} else if(state.isDestroyed()) {
			resultReceivers.clear();
			// Only the root clears listeners, because each child holds the root's set.
			if(!hasParent()) {
				listeners.clear();
			}
		}
	}

	public boolean hasParent() {
		return parent != null;
	}

	public abstract Fragment getCurrentFragment();

	public abstract void animateSwap(Fragment parent, Fragment newFragment, ViewTag settings);

	public abstract void applyTransition(FragmentTransaction transaction, ViewTag settings);

	/**
	 * Pops the top stack entry and shows its fragment again.
	 * @return false when the stack is empty
	 */
	public boolean popFragment()
	{
		// Example: with stack [A, B] and B on screen, B is popped and matches, so the method
		// recurses, pops A and shows it. Because addCurrentToStack is false, B is not pushed back.
		// With stack [B] and B on screen, the recursion finds an empty stack and returns false.
		boolean success = false;
		if(!stack.isEmpty())
		{
			Object[]array={this.toString()," - pop fragment",};

			Fragment             fragment= getCurrentFragment();
			StackEntry           lastSt=stack.pop();

			if(fragment!=null&&lastSt!=null&&lastSt.matches(fragment))
			{
				success=popFragment();
			}
			else
			{
				if(lastSt!=null)
				{
					Fragment fragmentToShow=lastSt.createFragment();
					if(fragmentToShow!=null)
					{
						Fragment.SavedState savedState=lastSt.savedState;
						if(savedState!=null)
							fragmentToShow.setInitialSavedState(savedState);

						Bundle args=lastSt.arguments;
						FragmentOptions options=new FragmentOptions().setAddCurrentToStack(false);
						showFragmentNow(this.fragmentManager,fragmentToShow,args,options);

						if(fragmentToShow instanceof StackAwareFragment)
						{
							StackAwareFragment op=(StackAwareFragment)fragmentToShow;
							op.onRestoreFromStack(this);
						}
					}
				}
				// True is returned even when the entry's fragment could not be created.
				success=true;
			}
		}
		return success;
	}

	public final void deliverPendingResults()
	{
		try
		{if(!changerState.pendingResults.isEmpty())
		 {
			 // Results whose tag has a registered receiver are delivered and dropped from the
			 // queue; the others stay queued.
			 for(PendingResult pendingResult : changerState.pendingResults.values())
			 {
				 try
				 {
					 ResultListener remoteFragmentI = resultReceivers.get(pendingResult.tag);
					 if(remoteFragmentI != null)
					 {
						 remoteFragmentI.deliverResult(pendingResult.tag, pendingResult.result);
						 changerState.pendingResults.remove(pendingResult.tag);
					 }
				 }
				 catch(Exception er)
				 {
					 new RuntimeException("tag: "+pendingResult.tag.toString(), er);
				 }
			 }
		 }
		}
		catch(Exception er)
		{

		}
	}

	/**
	 * The fragment is rebuilt from its stored class and shown with the stored arguments and
	 * options. The pending entry is cleared only when creation succeeds. If the host is still not
	 * resumed, showFragmentNow stores a new pending entry.
	 */
	public final void showPendingFragment()
	{
		try
		{
			if(changerState.pendingFragment != null)
			{
				Fragment fragment = changerState.pendingFragment.createFragment();
				if(fragment != null)
				{
					showFragmentNow(fragmentManager, fragment, changerState.pendingFragment.arguments, changerState.pendingFragment.options);
					changerState.pendingFragment = null;
				}
			}
		}
		catch(Exception er) {
			er.printStackTrace();
		}
	}

	@Override
	public String toString()
	{
		return "BaseFragmentChanger{id ="+host.name+'}';
	}

	public void showFragmentNow(FragmentManager fragmentManager, Fragment showF, Bundle args, FragmentOptions options)
	{
	    try
	    {
			int currentVersionLevel  = android.os.Build.VERSION.SDK_INT;

			// Nothing is shown or queued while the activity is gone or finishing, or when the
			// fragment manager is null or destroyed.
			boolean isStoping = activity == null || activity.isFinishing() || activity.isDestroyed();

			if(!isStoping)
			{
				if(fragmentManager != null && !fragmentManager.isDestroyed())
				{
					if(!host.isResumed()) {
						// Only the class, arguments and options are kept. The passed instance is
						// discarded and a new one is created on resume.
						changerState.pendingFragment =  new PendingFragment(showF.getClass(), args, options);
					}
					else {
						Fragment oldF = this.getCurrentFragment();

						// The current fragment is pushed before it is removed, while
						// saveFragmentInstanceState can still capture it.
						if(options.addCurrentToStack) {
							putCurrentOnStack(fragmentManager);
						}

						// Empty or null arguments leave any arguments already on the fragment
						// untouched.
						if(args != null && args.size() != 0) {
							showF.setArguments(args);
						}

						animateSwap(oldF, showF, options.getSharedElement());

						// The outgoing screen is gone before the new one is created, as the guide
						// lists, which share the activity's one loader task, need.
						if(oldF != null)
							fragmentManager.beginTransaction().remove(oldF).commitNow();

						FragmentTransaction transaction = fragmentManager.beginTransaction();
						applyTransition(transaction, options.getSharedElement());

						int containerId = ViewIds.opiz_tydDohninc;
						// The simple class name is the transaction tag; commit() is asynchronous,
						// unlike the removal above.
						transaction.replace(containerId, showF, showF.getClass().getSimpleName());
						transaction.commit();

						Object[]argArr={toString()," - show fragment ",showF.getClass().getName(),};

						listeners.proxy.onChangeFragment(oldF, showF);
					}
				}
			}
	    }
	    catch(Exception ex) {
	    	// Any failure is rethrown, wrapped with the fragment's class name.
	    	throw new RuntimeException("Can't show fragment "+showF.getClass().getName(), ex);
	    }
	}

	public void registerChild(BaseFragmentChanger changer) {
		registerResultReceiver(changer.tag, changer);
	}

	/**
	 * When the host is resumed, a result already queued under this tag is handed to the new
	 * receiver at once and removed from the queue.
	 */
	public <Result> void registerResultReceiver(DialogTag intent, ResultListener<Result> result)
	{
		resultReceivers.put(intent, result);

		if(host.isResumed()) {
			PendingResult pendingResult = changerState.pendingResults.get(intent);
			if(pendingResult != null) {
				result.deliverResult(pendingResult.tag, (Result)pendingResult.result);
				changerState.pendingResults.remove(intent);
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void deliverResult(DialogTag intent, Object result)
	{
		// A result without a tag is dropped.
		if(intent == null) {
			return;
		}
		
		try {
			if(host.isResumed()) {
				// The lookup uses intent.child, not intent. With no receiver for it, or while not
				// resumed, the result is queued under that key.
				DialogTag intentForSearch = intent.child;
				ResultListener remoteFragmentI = resultReceivers.get(intentForSearch);
								
				if(remoteFragmentI != null) {
					remoteFragmentI.deliverResult(intentForSearch, result);
				} else {
					changerState.pendingResults.put(intentForSearch, new PendingResult(intentForSearch, result));
				}
			}else {
				DialogTag intentForSearch = intent.child;
				changerState.pendingResults.put(intentForSearch, new PendingResult(intentForSearch, result));
			}
		} catch (Exception ex) {
			new RuntimeException("tag: "+intent.toString(), ex);
		}
	}

	/**
	 * The launcher's tag is this changer's tag extended by the factory key, so results from the
	 * launched fragment come back to this changer.
	 */
	public <Param, Result> TypedMarker<Param, Result> createLauncher(Class<? extends ParamsHolder<Param,Result>> fragment2) {
		FragmentFactory<Param, Result> fI = new FragmentFactory<Param, Result>(fragment2);
		return new Launcher<Param, Result>(fI);
	}

	public class Launcher<Param, Result> implements TypedMarker<Param, Result>
	{
		public FragmentOptions options = new FragmentOptions();
		public final DialogTag tag;

		public FragmentFactory<Param, Result> factory;
		public Launcher(FragmentFactory<Param, Result> fragment) {
			factory = fragment;
			tag = BaseFragmentChanger.this.tag.createChild(factory.key);
		}

		/**
		 * Results of the launched fragment reach the listener through this changer, under the
		 * launcher's tag.
		 */
		@Override
		public void attach(ResultListener<Result> listener) {
			registerResultReceiver(tag, listener);
		}

		@Override
		public TypedMarker<Param, Result> show(Param param) {
			try {
				Fragment fragment = (Fragment) factory.create();
				Bundle args = new Bundle();
				if(param != null) {
					if(param instanceof Serializable) {
						args.putSerializable("ARG_FRAGMENT_PARAMS", (Serializable)param);
					} else if(param instanceof Parcelable) {
						args.putParcelable("ARG_FRAGMENT_PARAMS", (Parcelable)param);
					} else {
					 throw new ClassCastException("DialogHolder.show(Param param) > param must implement Serializable or Parcelable");
					}
				}
				// Saved so that putCurrentOnStack later skips this fragment when putOnStack is
				// false.
				args.putBoolean("ARG_FRAGMENT_PUT_ON_STACK", options.isPutOnStack());
				fragment.setArguments(args);

				DialogTag intent = tag;
				// The tag travels in the fragment's arguments under "DialogTag".
				fragment.getArguments().putSerializable("DialogTag", intent);

				// The show is posted, so this returns before the fragment appears.
				BaseFragmentChanger.this.showFragment(fragmentManager, fragment, args, options);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return this;
		}
	}

	/**
	 * The entry has no saved state, so a fragment popped from it starts fresh with only these
	 * params.
	 */
	public void pushOnStack(Class<? extends Fragment> fragmentClass, Bundle params)
	{
		StackEntry si = new StackEntry(fragmentClass, params, null);
		stack.push(si);
	}

	public void showFragment(final FragmentManager fragmentManager, final Fragment showF, final Bundle args, final FragmentOptions options)
	{
		// Deferred to the host handler, so the resumed check in showFragmentNow runs when the post
		// executes, not at call time.
		host.handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				showFragmentNow(fragmentManager, showF, args, options);
			}
		});
	}

	/**
	 * Saves the current fragment's state and pushes it onto the stack,
	 * unless it opted out or is already on top.
	 * @param fragmentManager
	 */
	public void putCurrentOnStack(FragmentManager fragmentManager)
	{
		Fragment oldFragment = getCurrentFragment();
		if(oldFragment != null)
		{
			Bundle oldArgs = oldFragment.getArguments();

			if(oldArgs!=null)
			{
				// A fragment without arguments, or without this key, counts as stackable.
				boolean oldFragmentOnStack=oldArgs.getBoolean("ARG_FRAGMENT_PUT_ON_STACK",true);
				if(!oldFragmentOnStack)
					return;
			}

			if(!stack.isEmpty())
			{
				StackEntry stackEntry = stack.peek();
				// Skips a second push when the top entry already has the same class, for example
				// after a show that followed a pop.
				if(stackEntry.matches(oldFragment))
					return;
			}

			if(oldFragment instanceof StackAwareFragment)
			{
				StackAwareFragment op=(StackAwareFragment)oldFragment;
				// Called before the state is saved, so the fragment's changes are part of what is
				// stored.
				op.onSaveToStack(this);
			}

			Fragment.SavedState s = fragmentManager.saveFragmentInstanceState(oldFragment);
			StackEntry si = new StackEntry(oldFragment.getClass(), oldArgs, s);
			stack.push(si);
		}
	}

	public static class StackEntry extends BaseParcelable
	{
		public static final SmartParcelableCreator CREATOR = new SmartParcelableCreator(StackEntry.class);

		@ParcelField
		public Class<? extends Fragment> fragmentClass;
		@ParcelField
		public Bundle arguments;
		@ParcelField
		public Fragment.SavedState savedState;
		
		public StackEntry() { }

		public StackEntry(Class<? extends Fragment> fragmentClass, Bundle params, Fragment.SavedState savedState)
		{
			this.fragmentClass = fragmentClass;
			arguments = params;
			this.savedState = savedState;
		}

		/**
		 * Needs an accessible no-arg constructor; returns null and prints the error when
		 * instantiation fails.
		 */
		public Fragment createFragment()
		{
			try
			{
				Fragment fragment = fragmentClass.newInstance();
				return fragment;
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return null;
			}
		}

		/**
		 * Compares exact classes, so a subclass of the entry's class does not match.
		 */
		public boolean matches(Fragment fragment)
		{
			if(fragment!=null)
			{
				return fragmentClass.equals(fragment.getClass());
			}
			return false;
		}

		@Override
		public boolean hasParcelableCreator()
		{
			return true;
		}
	}

	/**
	 * A fragment that was requested while the host was not resumed. It carries the options instead
	 * of a saved state, so the show can be repeated with the same stack behaviour.
	 */
	public static class PendingFragment extends BaseParcelable
	{
		public static final SmartParcelableCreator CREATOR = new SmartParcelableCreator(PendingFragment.class);

		@ParcelField
		public Class<? extends Fragment> fragmentClass;
		@ParcelField
		public Bundle arguments;
		@ParcelField
		public FragmentOptions options;
		
		public PendingFragment() { }

		public PendingFragment(Class<? extends Fragment> fragmentClass, Bundle params, FragmentOptions options)
		{
			this.fragmentClass = fragmentClass;
			arguments = params;
			this.options = options;
		}

		public Fragment createFragment() {
			try {
				Fragment fragment = fragmentClass.newInstance();
				return fragment;
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}

		@Override
		public boolean hasParcelableCreator() {
			return true;
		}
	}

	/**
	 * A queued result, stored in the pending results under the same tag it carries.
	 */
	public static class PendingResult extends BaseParcelable
	{
		public static final SmartParcelableCreator CREATOR = new SmartParcelableCreator(PendingResult.class);

		@ParcelField
		public DialogTag tag;
		@ParcelField
		public Object result;
		
		public PendingResult() { }

		public PendingResult(DialogTag tag, Object result)
		{
			this.tag = tag;
			this.result = result;
		}

		@Override
		public boolean hasParcelableCreator() {
			return true;
		}
	}
}
