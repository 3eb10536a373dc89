/*
 * Contract for reading the app's stack of live activities; App supplies its lifecycle-tracked
 * stack.
 */
package com.solriro.zennelia.application;

import android.app.Activity;

import java.util.Stack;

/**
 * 提供当前的Activity栈
 */
public interface AppCallback {
    Stack<Activity> getActivityStack();
}
