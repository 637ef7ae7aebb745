/*
 * Switches which fragment is visible in one container, keeping the fragment currently shown in one
 * field that all three methods share, so one instance should drive one container. The first call
 * only adds the target. Later calls hide the previous fragment and then either add the target or
 * show it if it was added before, so fragments that are switched away keep their state. Each
 * change uses commitAllowingStateLoss, which does not throw after the host has saved its state,
 * but the change may be lost when that state is restored.
 */
package com.melmemex.all.baselib.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/** 用于fragment fragment切换 **/
public class FragmentUtil
{
	
	/**
	 * Fragment currently shown; it is null until the first switch, which is why that call adds
	 * without hiding anything.
	 */
	private Fragment oldF;
	
	/**
	 * 
	 * @param context 上下文
	 * @param alreadyFragment 目标Fragment
	 * @param cont 容器id
	 * @param tag tag
	 */
	public void switchcont(FragmentActivity context, Fragment alreadyFragment, int cont, String tag)
	{
		if (oldF == null)
		{
			context.getSupportFragmentManager();
			FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
			oldF = alreadyFragment;
			ft.add(cont, alreadyFragment, tag).commitAllowingStateLoss();
		}
		else
		{
			// Passing the fragment that is already shown builds no transaction at all.
			if (oldF != alreadyFragment)
			{
				FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
				if (!alreadyFragment.isAdded())
				{
					ft.hide(oldF).add(cont, alreadyFragment, tag).commitAllowingStateLoss();
				}
				else
				{
					ft.hide(oldF).show(alreadyFragment).commitAllowingStateLoss();
				}
			}
			oldF = alreadyFragment;
		}
	}
	
	/**
	 * Same switching, but done through the outer fragment's child fragment manager, for containers
	 * inside that fragment's own layout.
	 */
	public void switchcontInFragment(Fragment fragmentOut, Fragment fragmentInner, int cont, String tag)
	{
		if (oldF == null)
		{
			FragmentManager fragmentManager = fragmentOut.getChildFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			oldF = fragmentInner;
			ft.add(cont, fragmentInner, tag).commitAllowingStateLoss();
		}
		else
		{
			if (oldF != fragmentInner)
			{
				FragmentTransaction ft = fragmentOut.getChildFragmentManager().beginTransaction();
				if (!fragmentInner.isAdded())
				{
					ft.hide(oldF).add(cont, fragmentInner, tag).commitAllowingStateLoss();
				}
				else
				{
					ft.hide(oldF).show(fragmentInner).commitAllowingStateLoss();
				}
			}
			oldF = fragmentInner;
		}
	}
	
	/**
	 * Variant without a tag, so fragments added here cannot be found by tag later.
	 */
	public void switchcont(FragmentActivity context, Fragment alreadyFragment, int cont)
	{
		if (oldF == null)
		{
			context.getSupportFragmentManager();
			FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
			oldF = alreadyFragment;
			ft.add(cont, alreadyFragment).commitAllowingStateLoss();
		}
		else
		{
			if (oldF != alreadyFragment)
			{
				FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
				if (!alreadyFragment.isAdded())
				{
					ft.hide(oldF).add(cont, alreadyFragment).commitAllowingStateLoss();
				}
				else
				{
					ft.hide(oldF).show(alreadyFragment).commitAllowingStateLoss();
				}
			}
			oldF = alreadyFragment;
		}
	}
	
}
