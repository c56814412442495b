/*
 * Scrollable editor for up to three short text labels. The constructor inflates the layout into
 * this view and binds it. Tapping the add icon opens LabelDialog, whose callback appends the text
 * to the labels list and inserts a removable item view. Removing an item deletes its view and one
 * matching string from the list, and shows the add icon again. getData returns the live list
 * itself, which only these two paths keep in step with the shown items.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.bolan.android.international.R;
import com.norvivel.zysx.databinding.LayoutLabelBinding;
import com.norvivel.zysx.databinding.LayoutLabelItemBinding;
import com.norvivel.zysx.dialog.LabelDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class LabelLayout extends ScrollView {
    public final LayoutLabelBinding binding;
    /**
     * Label strings in insertion order. Duplicates are allowed, since nothing checks the list
     * before adding.
     */
    public final List<String> labels;

    static {
        new LabelLayoutCompanion(null);
    }

    public LabelLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.labels = new ArrayList<>();
        // Inflation must come first, because bind(this) looks up the child views that inflate has
        // just attached to this scroll view.
        inflate(context, R.layout.layout_label, this);
        this.binding = LayoutLabelBinding.bind(this);
        Intrinsics.checkNotNullExpressionValue(this.binding, "bind(this)");
        this.binding.ivAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LabelLayout.onAddLabelClick(LabelLayout.this, view);
            }
        });
    }

    /**
     * An item without a ViewGroup parent is ignored entirely, so the list changes only when a view
     * was actually removed.
     */
    private final void delete(LayoutLabelItemBinding layoutLabelItemBinding) {
        ViewGroup viewGroup;
        ViewParent parent = layoutLabelItemBinding.getRoot().getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup == null) {
            return;
        }
        viewGroup.removeView(layoutLabelItemBinding.getRoot());
        // List.remove(Object) drops only the first equal string. With two items labelled "a",
        // removing either one leaves a single "a" in the list, matching the one remaining view.
        this.labels.remove(layoutLabelItemBinding.tvLabel.getText().toString());
        // After any removal the add icon is shown whatever the remaining count. It is hidden again
        // only when an add brings the count to three or more.
        this.binding.ivAddLabel.setVisibility(View.VISIBLE);
    }

    public static final void onAddLabelClick(LabelLayout labelLayout, View view) {
        Intrinsics.checkNotNullParameter(labelLayout, "this$0");
        labelLayout.showAddDialog();
    }

    public static final void deleteLabel(LabelLayout labelLayout, LayoutLabelItemBinding layoutLabelItemBinding) {
        labelLayout.delete(layoutLabelItemBinding);
    }

    /**
     * Returns without showing anything when the view's context is not a FragmentActivity, because
     * the dialog is shown through one.
     */
    public final void showAddDialog() {
        Context context = getContext();
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (fragmentActivity == null) {
            return;
        }
        // Adds the entered label as a new item in front of the add button
        final class AddLabelCallback extends Lambda implements kotlin.jvm.functions.Function1 {
            AddLabelCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            /**
             * Runs with the text entered in the dialog. The list is updated first so that the size
             * check below already counts the new label: with two labels present, adding a third
             * gives size 3 and hides the add icon.
             */
            public final void invoke(String label) {
                Intrinsics.checkNotNullParameter(label, "it");
                LabelLayout.this.getData().add(label);
                // This view is passed as parent only to supply layout parameters. The item is
                // attached to layoutContent further down.
                final LayoutLabelItemBinding itemBinding = LayoutLabelItemBinding.inflate(LayoutInflater.from(LabelLayout.this.getContext()), LabelLayout.this, false);
                Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(inflater, this, false)");
                ImageView imageView = itemBinding.ivClose;
                final LabelLayout labelLayout = LabelLayout.this;
                // Each close listener captures its own item binding, so tapping it removes exactly
                // that item.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        onCloseClick(labelLayout, itemBinding, view);
                    }
                });
                itemBinding.tvLabel.setText(label);
                // Index childCount - 1 keeps the last child at the end. With two items already
                // added before it, the third item goes in at index 2.
                LabelLayout.this.binding.layoutContent.addView(itemBinding.getRoot(), LabelLayout.this.binding.layoutContent.getChildCount() - 1);
                LabelLayout.this.binding.ivAddLabel.setVisibility(LabelLayout.this.getData().size() >= 3 ? View.GONE : View.VISIBLE);
            }

            private void onCloseClick(LabelLayout labelLayout, LayoutLabelItemBinding layoutLabelItemBinding, View view) {
                Intrinsics.checkNotNullParameter(labelLayout, "this$0");
                Intrinsics.checkNotNullParameter(layoutLabelItemBinding, "$itemBinding");
                LabelLayout.deleteLabel(labelLayout, layoutLabelItemBinding);
            }
        }
        // Nothing is added until the dialog invokes the callback.
        LabelDialog.Companion.show(fragmentActivity, new AddLabelCallback());
    }

    public final List<String> getData() {
        return this.labels;
    }

    public static final class LabelLayoutCompanion {
        public LabelLayoutCompanion() {
        }

        public LabelLayoutCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
