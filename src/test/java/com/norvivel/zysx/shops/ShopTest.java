/*
 * Drives the shop screens against the stub backend: the list reached from Mine, the radius filter,
 * search, registering a shop, the detail screen and its map. The device fix is supplied through
 * the "zysx.location" system property as "longitude,latitude" before a list opens. Screens are
 * opened either by real taps or straight through AppRouter, and ShopSteps.next() returns each new
 * screen after pending work has run. Lists are read by name via ShopSteps.rows(), which waits for
 * rows to be laid out. Several tests need a logged-in new user first; the search and detail tests
 * run without one.
 */
package com.norvivel.zysx.shops;

import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.waitFor;
import static com.norvivel.zysx.shops.ShopSteps.newUserLoggedIn;
import static com.norvivel.zysx.shops.ShopSteps.next;
import static com.norvivel.zysx.AppTestSupport.pick;
import static com.norvivel.zysx.AppTestSupport.pickPicture;
import static com.norvivel.zysx.shops.ShopSteps.rows;
import static com.norvivel.zysx.AppTestSupport.text;
import static com.norvivel.zysx.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.databinding.ActivityStoreRegisterBinding;
import com.norvivel.zysx.dialog.LabelDialog;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.mine.MineFragment;
import com.norvivel.zysx.ui.store.StoreActivity;
import com.norvivel.zysx.ui.store.detail.StoreDetailActivity;
import com.norvivel.zysx.ui.store.map.StoreMapActivity;
import com.norvivel.zysx.ui.store.register.StoreRegisterActivity;
import com.norvivel.zysx.ui.store.search.StoreSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import app.router.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Each test starts with the backend readied and the router reset.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    /**
     * Assumes the view with this id is a TextView; any other type makes the cast throw.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static StoreActivity openShops(String lngLat) {
        // The fix must be set before the list screen opens, since the list is read as it loads.
        System.setProperty("zysx.location", lngLat);
        AppRouter.instance.toStore();
        StoreActivity store = (StoreActivity) next();
        // The list is treated as ready once its move-in button is enabled; the returned screen is
        // used only after that.
        waitFor(() -> store.getBinding().tvMoveInNow.isEnabled());
        return store;
    }

    @Test
    public void shopListFromMineShowsShopsNearTheFixNarrowsByRadiusAndOpensSearchRegisterAndDetail() {
        newUserLoggedIn();
        // The fix "114.1315,22.5485" is meant to sit on the first shop, whose distance must read
        // "0.00" km.
        System.setProperty("zysx.location", "114.1315,22.5485");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().tabLayout.getTabAt(4).select();
        idle();
        // Both location permissions are granted before the tap, so opening the list raises no
        // permission request.
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only the MineFragment gets a tap, on its menu list's first row, which opens the shop
        // list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) ((MineFragment) f).getBinding().recyclerView.getChildAt(0).performClick();
        }
        StoreActivity store = (StoreActivity) next();
        assertEquals("Luohu Games Bar", rows(store).get(0));
        TextView row = (TextView) ShopSteps.list(store).getChildAt(0).findViewById(R.id.tv_distance);
        assertEquals(text(R.string.km_stub, "0.00"), row.getText().toString());
        assertTrue(rows(store).size() > 1);
        // A new user has no shop, so the button offers to move in; after registering, it reads
        // my_shop instead.
        assertEquals(text(R.string.move_in_now), store.getBinding().tvMoveInNow.getText().toString());

        // Choosing the second radius from the popup narrows the list to the single shop at the
        // fix.
        store.getBinding().layoutAll.performClick();
        PopupMenu radius = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(radius).getOnMenuItemClickListener().onMenuItemClick(radius.getMenu().getItem(1));
        AppTestSupport.settle();
        assertEquals(List.of("Luohu Games Bar"), rows(store));

        // Each tap opens its own screen while the list stays usable, so search, register and
        // detail are all reached from the same list.
        store.getBinding().tvSearch.performClick();
        assertTrue(next() instanceof StoreSearchActivity);
        store.getBinding().tvMoveInNow.performClick();
        assertTrue(next() instanceof StoreRegisterActivity);
        ShopSteps.list(store).getChildAt(0).performClick();
        Activity detail = next();
        assertEquals("Luohu Games Bar", shown(detail, R.id.tv_name));
    }

    @Test
    public void searchAsksForANameThenListsTheMatchingShops() {
        AppRouter.instance.toStoreSearch();
        StoreSearchActivity search = (StoreSearchActivity) next();
        // Searching with an empty name toasts a prompt. Lowercase "tea" then lists only "Futian
        // Tea House", so the match ignores case.
        search.getBinding().etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(text(R.string.please_input_store_name), toast());
        search.getBinding().etName.setText("tea");
        search.getBinding().etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("Futian Tea House"), rows(search));
        // After a rotation the next search fills the one list.
        StoreSearchActivity rotated = (StoreSearchActivity) AppTestSupport.rotate(search);
        rotated.getBinding().etName.setText("tea");
        rotated.getBinding().etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("Futian Tea House"), rows(rotated));
        // The Material container holding exactly one child shows that the rotated search added no
        // second list.
        assertEquals(1, ((ViewGroup) rotated.findViewById(com.google.android.material.R.id.container)).getChildCount());
    }

    @Test
    public void registeringAShopShowsMyShopAndTheShopNearItsLocation() throws Exception {
        newUserLoggedIn();
        // Registration starts from the list so that the list's button change can be checked once
        // the shop is committed.
        StoreActivity store = openShops("113.9305,22.5332");
        store.getBinding().tvMoveInNow.performClick();
        StoreRegisterActivity register = (StoreRegisterActivity) next();
        ActivityStoreRegisterBinding form = register.binding;
        // The name gets a suffix of nanoTime modulo 10000, 0 to 9999, such as "Keji Desk 1234", so
        // it differs between runs against the same store.
        String name = "Keji Desk " + System.nanoTime() % 10000;
        form.etStoreName.setText(name);
        form.etContactInfo.setText("13600000000");
        form.tvOpenStoreTime.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Choosing 9:30 in the dialog writes "09:30", padded to two digits.
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("09:30", form.tvOpenStoreTime.getText().toString());
        form.tvAddress.performClick();
        // Three successive picks fill the address picker's levels.
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        form.etDetailAddress.setText("1 Keji Road");
        form.etStoreBriefIntro.setText("Desks and coffee.");
        addLabel(register, "WiFi");
        // The header, business licence and full picture slots each open the picker, and
        // pickPicture() answers it.
        for (android.view.View photo : new android.view.View[]{form.layoutHeader, form.layoutBusinessLicense, form.layoutFullPic}) {
            photo.performClick();
            idle();
            pickPicture();
        }
        // Tapping the first tile of the picture list adds one more picture, after which the
        // adapter counts 2 items.
        form.recyclerViewPics.getChildAt(0).performClick();
        idle();
        pickPicture();
        assertEquals(2, form.recyclerViewPics.getAdapter().getItemCount());

        register.findViewById(R.id.tv_commit).performClick();
        // Finishing is awaited rather than checked once; if it never finishes, the current toast
        // becomes the failure message.
        assertTrue(toast(), waitFor(register::isFinishing));
        assertEquals(text(R.string.commit_success), toast());
        assertTrue(waitFor(() -> text(R.string.my_shop).equals(store.getBinding().tvMoveInNow.getText().toString())));
        store.getBinding().tvMoveInNow.performClick();
        // The list's button now opens the registered shop's detail screen.
        assertEquals(name, shown(next(), R.id.tv_name));

        // The shop list is reopened from a second fix, where the new shop must be listed.
        StoreActivity near = openShops("114.057868,22.543099");
        assertTrue(rows(near).contains(name));
        // The name's index in rows() is used as the child index, which holds because rows() reads
        // children in order.
        ShopSteps.list(near).getChildAt(rows(near).indexOf(name)).performClick();
        StoreDetailActivity detail = (StoreDetailActivity) next();
        assertEquals(name, shown(detail, R.id.tv_name));
        // The close time was left as is in this form, yet the detail shows 18:00 as the closing
        // hour.
        assertEquals(text(R.string.business_hours_stub, "09:30", "18:00"), shown(detail, R.id.tv_time));
    }

    /**
     * idle() runs after opening the dialog so it can be found by its "LabelDialog" tag, and again
     * after confirming so the label is added before the next step.
     */
    private static void addLabel(StoreRegisterActivity register, String label) {
        register.binding.layoutLabel.findViewById(R.id.iv_add_label).performClick();
        idle();
        LabelDialog dialog = (LabelDialog) register.getSupportFragmentManager().findFragmentByTag("LabelDialog");
        dialog.getBinding().etLabel.setText(label);
        dialog.getBinding().btnSure.performClick();
        idle();
    }

    @Test
    public void registerFormChecksEachFieldInOrder() throws Exception {
        newUserLoggedIn();
        AppRouter.instance.toBusinessRegister();
        StoreRegisterActivity register = (StoreRegisterActivity) next();
        ActivityStoreRegisterBinding form = register.binding;
        // Every commit settles, so the toast checked next is the one this commit raised.
        Runnable commit = () -> { register.findViewById(R.id.tv_commit).performClick(); AppTestSupport.settle(); };
        // Each commit is refused with the toast for the first field still missing; filling that
        // field moves the refusal to the next one, in the order name, contact, hours, address,
        // detail address, intro, label, header, licence.
        commit.run();
        assertEquals(text(R.string.please_input_store_name), toast());
        form.etStoreName.setText("Checked");
        commit.run();
        assertEquals(text(R.string.please_input_contact_info), toast());
        form.etContactInfo.setText("13600000000");
        form.tvCloseStoreTime.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // A close time of 10:00 is refused as not later than the open time.
        time.updateTime(10, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        commit.run();
        assertEquals(text(R.string.close_store_time_should_later_than_open_store_time), toast());
        // The close time is written straight into the text view, without the dialog, and that is
        // enough to pass the hours check.
        form.tvCloseStoreTime.setText("18:00");
        commit.run();
        assertEquals(text(R.string.please_select_address), toast());
        form.tvAddress.performClick();
        pick("北京市");
        pick("北京市");
        pick("东城区");
        commit.run();
        assertEquals(text(R.string.please_input_detail_address), toast());
        form.etDetailAddress.setText("1 Road");
        commit.run();
        assertEquals(text(R.string.please_input_brief_intro), toast());
        form.etStoreBriefIntro.setText("Intro");
        commit.run();
        assertEquals(text(R.string.please_input_store_label), toast());
        addLabel(register, "Tea");
        commit.run();
        assertEquals(text(R.string.please_select_store_header), toast());
        form.layoutHeader.performClick();
        idle();
        pickPicture();
        commit.run();
        assertEquals(text(R.string.please_select_business_license), toast());
        // Even with the header given, the missing licence keeps the form from committing, so the
        // screen stays open.
        assertTrue(!register.isFinishing());
    }

    @Test
    public void shopDetailShowsTheShopAndOpensItsMap() {
        // The distance given to the router is shown formatted to two decimals, 1.5 as "1.50" km;
        // the name being non-empty is taken as the sign the shop has loaded.
        AppRouter.instance.toStoreDetail("5001", 1.5);
        Activity detail = next();
        waitFor(() -> shown(detail, R.id.tv_name).length() > 0);
        assertEquals("Nanshan Coffee", shown(detail, R.id.tv_name));
        assertEquals(text(R.string.km_stub, "1.50"), shown(detail, R.id.tv_distance));
        assertEquals(text(R.string.contact_stub, "13800000003"), shown(detail, R.id.tv_contact));
        assertEquals(text(R.string.business_hours_stub, "08:00", "22:00"), shown(detail, R.id.tv_time));
        // The detail's picture list must hold 2 items for this shop.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        detail.findViewById(R.id.layout_address).performClick();
        assertTrue(next() instanceof StoreMapActivity);
    }

    @Test
    public void shopMapShowsTheMarkerAndOffersTheMapAppsToNavigate() {
        // Distance 0.0 is passed in, since only the map is checked here.
        AppRouter.instance.toStoreDetail("5002", 0.0);
        Activity detail = next();
        waitFor(() -> shown(detail, R.id.tv_name).length() > 0);
        detail.findViewById(R.id.layout_address).performClick();
        StoreMapActivity map = (StoreMapActivity) next();
        assertEquals("Futian Tea House", map.getBinding().tvName.getText().toString());
        assertEquals("Guangdong Shenzhen Futian88 Fuhua Road", map.getBinding().tvAddress.getText().toString());
        // The map view is the container's first child; its first on-screen marker is the shop.
        Marker marker = ((MapView) map.getBinding().container.getChildAt(0)).getMap().getMapScreenMarkers().get(0);
        // The title is cut to 15 characters plus "...": "Futian Tea House" is 16 characters, so it
        // becomes "Futian Tea Hous...".
        assertEquals("Futian Tea Hous...", marker.getTitle());
        assertEquals(22.5431, marker.getPosition().latitude, 1e-6);

        map.getBinding().ivLocation.performClick();
        PopupMenu apps = ShadowPopupMenu.getLatestPopupMenu();
        // Three navigation apps are offered. Choosing the first toasts that its app is not
        // detected, since nothing in the test installs it.
        assertEquals(3, apps.getMenu().size());
        shadowOf(apps).getOnMenuItemClickListener().onMenuItemClick(apps.getMenu().getItem(0));
        assertEquals(text(R.string.not_detect_amap), toast());
    }
}
