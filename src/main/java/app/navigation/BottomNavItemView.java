/*
 * Navigation item view that supplies fixed layout and default margin resource ids to d_2 and
 * passes the context through.
 */
package app.navigation;

import android.content.Context;

import com.google.android.material.navigation.d_2;

public final class BottomNavItemView extends d_2 
{
	@Override
	public int getItemLayoutResId() 
	{
		return 2131558463;
	}

	@Override
	public int getItemDefaultMarginResId() 
	{
		return 2131165296;
	}

	public BottomNavItemView(Context context) 
	{
		super(context);
	}
}
