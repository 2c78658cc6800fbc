/*
 * Adds nothing to TrainerListFragment, and FragmentFactory creates it for id 8.
 */
package app.fragment2;

import app.about.TrainerListFragment;

public class ContainerFragment extends TrainerListFragment {}
