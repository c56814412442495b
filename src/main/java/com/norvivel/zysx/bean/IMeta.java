package com.norvivel.zysx.bean;

/**
 * Lets an implementing type be handed a separate meta object.
 */
public abstract
interface IMeta {
    abstract void setMeta(final Object meta);
}
