/*
 * Empty abstract subclass of AbsBaseActivity that adds no members.
 */
package com.valneza.RedLight.ui;

public abstract class BaseActivity extends AbsBaseActivity {}
