package com;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * A task that resolves the static method className.methodName(Context) by reflection and lets the
 * subclass call it to fill the builder.
 */
public abstract class AsyncInfoTask implements Callable<Object> {
    public final RequestContext requestContext;
    public final String className;
    public final String methodName;
    public final AdSignals.Builder builder;
    public final int signalIndex;
    public final int methodIndex;
    public Method method;

    public AsyncInfoTask(RequestContext requestContext, String className, String methodName, AdSignals.Builder builder, int signalIndex, int methodIndex) {
        this.requestContext = requestContext;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
        this.signalIndex = signalIndex;
        this.methodIndex = methodIndex;
    }

    /**
     * Resolves the method and calls invokeMethod(); if the class or method is missing or the call
     * fails, the builder is left unchanged.
     */
    public Void execute() {
        try {
            method = Class.forName(className).getDeclaredMethod(methodName, Context.class);
            invokeMethod();
        } catch (ReflectiveOperationException e) {
            // Nothing is set.
        }
        return null;
    }

    public abstract void invokeMethod() throws IllegalAccessException, InvocationTargetException;
}
