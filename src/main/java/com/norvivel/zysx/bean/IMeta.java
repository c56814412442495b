/*
 * Declares a single callback that passes an arbitrary object to whatever implements it.
 */
package com.norvivel.zysx.bean;

public interface IMeta {
    void setMeta(Object meta);
}
