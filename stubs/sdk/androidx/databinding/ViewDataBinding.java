// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the type the mappers return.
package androidx.databinding;

public abstract class ViewDataBinding {
}
