/*
 * Profile screen at /app/personCenter that shows the user's and the inviter's details from
 * UserSession and links to the edit screens. Rows open other routes through AppRouter, copy the
 * invite code, or open AddressPicker when no area code is set. The picked code goes through
 * AddressSelectCallback to UserViewModel.updateAddress, and the view model's address LiveData
 * makes onAddressUpdated redraw the address from UserSession. setUserView runs in onResume, so the
 * page is refilled from the session each time it comes to the front, including the first time
 * after onCreate.
 */
package com.norvivel.zysx.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.InviterBean;
import com.norvivel.zysx.bean.ProfileBean;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.bean.UserBean;
import com.norvivel.zysx.databinding.ActivityPersonCenterBinding;
import com.norvivel.zysx.viewmodel.UserViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.AddressResolver;
import app.core.ClipboardUtils;
import picker.AddressPicker;
import app.router.AppRouter;
import session.UserSession;
import app.core.ImageLoader;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@Route(path = "/app/personCenter")
public final class PersonCenterActivity extends BaseActivity {

    public ActivityPersonCenterBinding binding;

    /**
     * Resolved lazily from this activity's ViewModelStore with the default factory; the store is
     * unavailable before the activity is attached, so the first read must come no earlier than
     * onCreate.
     */
    private final Lazy userViewModel$delegate;

    public PersonCenterActivity() {
        PersonViewModelFactoryProvider factoryProducer = new PersonViewModelFactoryProvider(this);
        this.userViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserViewModel.class), new PersonViewModelStoreProvider(this), factoryProducer);
    }

    /**
     * Package-private so that AddressSelectCallback can reach this same view model instance when a
     * picked code comes back.
     */
    final UserViewModel getUserViewModel() {
        return (UserViewModel) this.userViewModel$delegate.getValue();
    }

    /**
     * The header row, the nickname row and the point and composite labels each open an AppRouter
     * destination; the invite-code row and the address row call the static helpers below.
     */
    private final void initListener() {
        getBinding().layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRouter.INSTANCE.toModifyHeader();
            }
        });
        getBinding().layoutNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRouter.INSTANCE.toModifyNickname();
            }
        });
        getBinding().layoutInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PersonCenterActivity.copyInviteCode(view);
            }
        });
        getBinding().tvPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRouter.INSTANCE.toLeaguePoint();
            }
        });
        getBinding().tvComposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRouter.INSTANCE.toComposite();
            }
        });
        getBinding().layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PersonCenterActivity.selectAddress(PersonCenterActivity.this, view);
            }
        });
    }

    /**
     * Takes the code from UserSession at click time, not from the label text; a missing user,
     * profile or code gives an empty string, and then nothing is copied.
     */
    private static final void copyInviteCode(View it) {
        UserBean user = UserSession.INSTANCE.getUserInfo().getUser();
        String str = "";
        if (user != null) {
            ProfileBean profile = user.getProfile();
            if (profile != null) {
                String invitationCode = profile.getInvitation_code();
                if (invitationCode != null) {
                    str = invitationCode;
                }
            }
        }
        if (str.length() > 0) {
            ClipboardUtils.INSTANCE.copyToClipboard(str, true);
        }
    }

    /**
     * The activity is both the picker's host and the owner of the view model that
     * AddressSelectCallback updates.
     */
    private static final void selectAddress(PersonCenterActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UserBean user = UserSession.INSTANCE.getUserInfo().getUser();
        String areaCode = null;
        if (user != null) {
            ProfileBean profile = user.getProfile();
            if (profile != null) {
                areaCode = profile.getArea_code();
            }
        }
        // The address can only be picked while none is set yet
        if (areaCode == null || areaCode.length() == 0) {
            // The result comes back through AddressSelectCallback, which calls updateAddress; the
            // screen changes only when getAddressLiveData emits.
            AddressPicker.INSTANCE.show(activity, new AddressSelectCallback(activity));
        }
    }

    private final void observeLiveData() {
        getUserViewModel().getAddressLiveData().observe(this, o -> onAddressUpdated(this, o));
    }

    /**
     * The emitted value is ignored and the area code is read again from UserSession, so the label
     * changes only if the session already holds the new code when the LiveData fires.
     */
    private static final void onAddressUpdated(PersonCenterActivity activity, Object o) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UserBean user = UserSession.INSTANCE.getUserInfo().getUser();
        String areaCode = null;
        if (user != null) {
            ProfileBean profile = user.getProfile();
            if (profile != null) {
                areaCode = profile.getArea_code();
            }
        }
        // AddressResolver turns the area code into the display text.
        activity.getBinding().tvAddress.setText(AddressResolver.instance.resolveAddress(areaCode));
        // Show the arrow only while no address is set
        activity.getBinding().ivAddress.setVisibility((areaCode == null || areaCode.length() == 0) ? View.VISIBLE : View.GONE);
    }

    private final void setUserView() {
        UserSession userSession = UserSession.INSTANCE;
        UserBean user = userSession.getUserInfo().getUser();
        ProfileBean profile = null;
        if (user != null) {
            profile = user.getProfile();
        }
        InviterBean inviter = userSession.getUserInfo().getInviter();
        // Without an inviter, the sharer labels keep whatever text they already show.
        if (inviter != null) {
            getBinding().tvSharerNickname.setText(inviter.getNickname());
            getBinding().tvSharerPhone.setText(inviter.getMobile());
        }
        // Without a profile, no personal field, avatar or address is touched.
        if (profile != null) {
            getBinding().tvNickname.setText(profile.getNickname());
            getBinding().tvPhone.setText(profile.getMobile());
            getBinding().tvInviteCode.setText(profile.getInvitation_code());
            ShapeableImageView ivHeader = getBinding().ivHeader;
            Intrinsics.checkNotNullExpressionValue(ivHeader, "binding.ivHeader");
            // ImageLoader fills the header image from the profile's avatar value.
            ImageLoader.load(ivHeader, profile.getAvatar());
            getBinding().tvAddress.setText(AddressResolver.instance.resolveAddress(profile.getArea_code()));
            boolean noAreaCode = true;
            if (profile.getArea_code().length() != 0) {
                noAreaCode = false;
            }
            // The arrow shows only while the area code is empty.
            getBinding().ivAddress.setVisibility(noAreaCode ? View.VISIBLE : View.GONE);
        }
    }

    public final ActivityPersonCenterBinding getBinding() {
        ActivityPersonCenterBinding activityPersonCenterBinding = this.binding;
        if (activityPersonCenterBinding != null) {
            return activityPersonCenterBinding;
        }
        // Throws UninitializedPropertyAccessException when the binding is read before onCreate
        // sets it; the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_person_center, 0, 0, 0, false, 30, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view is only the layout parent for inflation; attachToRoot is false, so
        // setContentView does the attaching.
        ActivityPersonCenterBinding activityPersonCenterBinding = ActivityPersonCenterBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(activityPersonCenterBinding, "inflate(layoutInflater, decorView, false)");
        setBinding(activityPersonCenterBinding);
        ScrollView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        // Listeners and the observer are set up once here; the content itself is filled in
        // onResume.
        initListener();
        observeLiveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilling here picks up session changes made while another screen was on top.
        setUserView();
    }

    public final void setBinding(ActivityPersonCenterBinding activityPersonCenterBinding) {
        Intrinsics.checkNotNullParameter(activityPersonCenterBinding, "<set-?>");
        this.binding = activityPersonCenterBinding;
    }
}
