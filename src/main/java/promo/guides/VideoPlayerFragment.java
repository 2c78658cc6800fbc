/*
 * Subclass of e_2 with no members of its own; GuideDetailsFragment embeds it as the player.
 */
package promo.guides;

import b.e.b.d.a.e_2;

public class VideoPlayerFragment extends e_2 {

}
