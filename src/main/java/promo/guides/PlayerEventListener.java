/*
 * Receives d_2.c_2 player events for the GuideDetailsFragment held as owner; each callback has an
 * empty body, so events are ignored.
 */
package promo.guides;

import b.e.b.d.a.d_2;

public class PlayerEventListener implements d_2.c_2
{
	public final GuideDetailsFragment owner;

	public PlayerEventListener(GuideDetailsFragment guideDetailsFragment)
	{
		this.owner = guideDetailsFragment;
	}

	@Override
	public void a()
	{
	}

	@Override
	public void a(d_2.a_2 result)
	{
	}

	@Override
	public void b()
	{
	}

	@Override
	public void c()
	{
	}

	@Override
	public void d()
	{
	}
}
