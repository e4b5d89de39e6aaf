/*
 * Resolves Android data-binding requests for this package's 22 layouts. A layout resource id is
 * turned into a small local index through a static sparse table, and that index picks which
 * binding class to construct, after the root view's tag has been checked against the expected tag
 * string. The reverse direction, from tag string back to layout resource id, uses a separate hash
 * map, and binding variable ids are turned into names through a third table. Both reverse tables
 * live in nested holder classes whose static initializers run on first use. collectDependencies
 * returns a fresh list of 32 other mappers, beginning with the androidx baseAdapters one.
 */
package com.calberio.authentication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.databinding.AuthenticationChangeAddressFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationChangePasswordFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationChangePhoneFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationChangePhoneValidationFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreateEmailFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreatePasswordFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreatePhoneFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreateProfileFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreateWebFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationEditProfileBindingImpl;
import com.calberio.authentication.databinding.AuthenticationForgetPasswordFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationLoginFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationMainBindingImpl;
import com.calberio.authentication.databinding.AuthenticationOpenidLoginFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationOpenidMainFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationPasswordChangedFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationProfileFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationResetPasswordFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationUserDocumentFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationValidationCodeFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationWaitingViewBindingImpl;
import com.calberio.authentication.databinding.UserPhotoNameViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. All lookup state is static and filled once in
 * class initializers, so instances carry no fields and any number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices run from 1 to 22 with no gaps. 0 is left unused because SparseIntArray.get
     * returns 0 for a missing key, so 0 means "not one of these layouts". A new layout needs a
     * fresh positive index, a put in the static block below, a case in getDataBinder and an entry
     * in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_AUTHENTICATIONCHANGEADDRESSFRAGMENT = 1;

    private static final int LAYOUT_AUTHENTICATIONCHANGEPASSWORDFRAGMENT = 2;

    private static final int LAYOUT_AUTHENTICATIONCHANGEPHONEFRAGMENT = 3;

    private static final int LAYOUT_AUTHENTICATIONCHANGEPHONEVALIDATIONFRAGMENT = 4;

    private static final int LAYOUT_AUTHENTICATIONCREATEEMAILFRAGMENT = 5;

    private static final int LAYOUT_AUTHENTICATIONCREATEPASSWORDFRAGMENT = 6;

    private static final int LAYOUT_AUTHENTICATIONCREATEPHONEFRAGMENT = 7;

    private static final int LAYOUT_AUTHENTICATIONCREATEPROFILEFRAGMENT = 8;

    private static final int LAYOUT_AUTHENTICATIONCREATEWEBFRAGMENT = 9;

    private static final int LAYOUT_AUTHENTICATIONEDITPROFILE = 10;

    private static final int LAYOUT_AUTHENTICATIONFORGETPASSWORDFRAGMENT = 11;

    private static final int LAYOUT_AUTHENTICATIONLOGINFRAGMENT = 12;

    private static final int LAYOUT_AUTHENTICATIONMAIN = 13;

    private static final int LAYOUT_AUTHENTICATIONOPENIDLOGINFRAGMENT = 14;

    private static final int LAYOUT_AUTHENTICATIONOPENIDMAINFRAGMENT = 15;

    private static final int LAYOUT_AUTHENTICATIONPASSWORDCHANGEDFRAGMENT = 16;

    private static final int LAYOUT_AUTHENTICATIONPROFILEFRAGMENT = 17;

    private static final int LAYOUT_AUTHENTICATIONRESETPASSWORDFRAGMENT = 18;

    private static final int LAYOUT_AUTHENTICATIONUSERDOCUMENTFRAGMENT = 19;

    private static final int LAYOUT_AUTHENTICATIONVALIDATIONCODEFRAGMENT = 20;

    private static final int LAYOUT_AUTHENTICATIONWAITINGVIEW = 21;

    /**
     * Highest index; the lookup capacity of 22 below matches this count.
     */
    private static final int LAYOUT_USERPHOTONAMEVIEW = 22;

    /**
     * Keyed by R.layout resource id, with the local index above as the value. Capacity 22 is only
     * an initial size, and SparseIntArray grows if more entries are added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Each put pairs a layout resource with its index. A layout missing here makes
        // getDataBinder return null for it even if a switch case exists, because the case is only
        // reached through this table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_change_address_fragment, LAYOUT_AUTHENTICATIONCHANGEADDRESSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_change_password_fragment, LAYOUT_AUTHENTICATIONCHANGEPASSWORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_change_phone_fragment, LAYOUT_AUTHENTICATIONCHANGEPHONEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_change_phone_validation_fragment, LAYOUT_AUTHENTICATIONCHANGEPHONEVALIDATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_email_fragment, LAYOUT_AUTHENTICATIONCREATEEMAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_password_fragment, LAYOUT_AUTHENTICATIONCREATEPASSWORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_phone_fragment, LAYOUT_AUTHENTICATIONCREATEPHONEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_profile_fragment, LAYOUT_AUTHENTICATIONCREATEPROFILEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_web_fragment, LAYOUT_AUTHENTICATIONCREATEWEBFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_edit_profile, LAYOUT_AUTHENTICATIONEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_forget_password_fragment, LAYOUT_AUTHENTICATIONFORGETPASSWORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_login_fragment, LAYOUT_AUTHENTICATIONLOGINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_main, LAYOUT_AUTHENTICATIONMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_openid_login_fragment, LAYOUT_AUTHENTICATIONOPENIDLOGINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_openid_main_fragment, LAYOUT_AUTHENTICATIONOPENIDMAINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_password_changed_fragment, LAYOUT_AUTHENTICATIONPASSWORDCHANGEDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_profile_fragment, LAYOUT_AUTHENTICATIONPROFILEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_reset_password_fragment, LAYOUT_AUTHENTICATIONRESETPASSWORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_user_document_fragment, LAYOUT_AUTHENTICATIONUSERDOCUMENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_validation_code_fragment, LAYOUT_AUTHENTICATIONVALIDATIONCODEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_waiting_view, LAYOUT_AUTHENTICATIONWAITINGVIEW);
        // Last registration; the table now holds 22 entries, one per constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.user_photo_name_view, LAYOUT_USERPHOTONAMEVIEW);
    }

    /**
     * Builds the binding for a single inflated root view, where layoutId is an R.layout id.
     * Unknown ids yield null, while known ids either produce a binding or throw, never null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.authentication_login_fragment yields 12, and any layout not put in the
        // static block yields 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these 22, so unrelated
            // layouts whose root has no tag still fall through to null instead of throwing.
            final Object tag = view.getTag();
            // If a registered layout's root view has no tag, this is reported as a plain
            // RuntimeException before any case is tried.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 22 has a case, and each case either returns or throws, so
            // control never leaves the switch once the lookup has succeeded.
            switch (localizedLayoutId) {
                case  LAYOUT_AUTHENTICATIONCHANGEADDRESSFRAGMENT: {
                    // The expected tag is "layout/", then the layout name, then "_0". equals is
                    // called on the literal, so a tag that is not a String compares false and
                    // reaches the throw instead of causing a ClassCastException. The same literals
                    // are keys in InnerLayoutIdLookup and must stay identical.
                    if ("layout/authentication_change_address_fragment_0".equals(tag)) {
                        return new AuthenticationChangeAddressFragmentBindingImpl(component, view);
                    }
                    // Reached when the root's tag belongs to another layout or variant; the
                    // message includes the received tag to show which.
                    throw new IllegalArgumentException("The tag for authentication_change_address_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONCHANGEPASSWORDFRAGMENT: {
                    if ("layout/authentication_change_password_fragment_0".equals(tag)) {
                        return new AuthenticationChangePasswordFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_change_password_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONCHANGEPHONEFRAGMENT: {
                    if ("layout/authentication_change_phone_fragment_0".equals(tag)) {
                        return new AuthenticationChangePhoneFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_change_phone_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONCHANGEPHONEVALIDATIONFRAGMENT: {
                    if ("layout/authentication_change_phone_validation_fragment_0".equals(tag)) {
                        return new AuthenticationChangePhoneValidationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_change_phone_validation_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONCREATEEMAILFRAGMENT: {
                    if ("layout/authentication_create_email_fragment_0".equals(tag)) {
                        return new AuthenticationCreateEmailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_create_email_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONCREATEPASSWORDFRAGMENT: {
                    if ("layout/authentication_create_password_fragment_0".equals(tag)) {
                        return new AuthenticationCreatePasswordFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_create_password_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONCREATEPHONEFRAGMENT: {
                    if ("layout/authentication_create_phone_fragment_0".equals(tag)) {
                        return new AuthenticationCreatePhoneFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_create_phone_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONCREATEPROFILEFRAGMENT: {
                    if ("layout/authentication_create_profile_fragment_0".equals(tag)) {
                        return new AuthenticationCreateProfileFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_create_profile_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONCREATEWEBFRAGMENT: {
                    if ("layout/authentication_create_web_fragment_0".equals(tag)) {
                        return new AuthenticationCreateWebFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_create_web_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONEDITPROFILE: {
                    if ("layout/authentication_edit_profile_0".equals(tag)) {
                        return new AuthenticationEditProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_edit_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONFORGETPASSWORDFRAGMENT: {
                    if ("layout/authentication_forget_password_fragment_0".equals(tag)) {
                        return new AuthenticationForgetPasswordFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_forget_password_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONLOGINFRAGMENT: {
                    if ("layout/authentication_login_fragment_0".equals(tag)) {
                        return new AuthenticationLoginFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_login_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONMAIN: {
                    if ("layout/authentication_main_0".equals(tag)) {
                        return new AuthenticationMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_main is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONOPENIDLOGINFRAGMENT: {
                    if ("layout/authentication_openid_login_fragment_0".equals(tag)) {
                        return new AuthenticationOpenidLoginFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_openid_login_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONOPENIDMAINFRAGMENT: {
                    if ("layout/authentication_openid_main_fragment_0".equals(tag)) {
                        return new AuthenticationOpenidMainFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_openid_main_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONPASSWORDCHANGEDFRAGMENT: {
                    if ("layout/authentication_password_changed_fragment_0".equals(tag)) {
                        return new AuthenticationPasswordChangedFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_password_changed_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONPROFILEFRAGMENT: {
                    if ("layout/authentication_profile_fragment_0".equals(tag)) {
                        return new AuthenticationProfileFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_profile_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONRESETPASSWORDFRAGMENT: {
                    if ("layout/authentication_reset_password_fragment_0".equals(tag)) {
                        return new AuthenticationResetPasswordFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_reset_password_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONUSERDOCUMENTFRAGMENT: {
                    if ("layout/authentication_user_document_fragment_0".equals(tag)) {
                        return new AuthenticationUserDocumentFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_user_document_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONVALIDATIONCODEFRAGMENT: {
                    if ("layout/authentication_validation_code_fragment_0".equals(tag)) {
                        return new AuthenticationValidationCodeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_validation_code_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUTHENTICATIONWAITINGVIEW: {
                    if ("layout/authentication_waiting_view_0".equals(tag)) {
                        return new AuthenticationWaitingViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_waiting_view is invalid. Received: " + tag);
                }
                // The only layout here whose name does not start with authentication_. It is still
                // resolved by this class because it is registered under this package's R.layout.
                case  LAYOUT_USERPHOTONAMEVIEW: {
                    if ("layout/user_photo_name_view_0".equals(tag)) {
                        return new UserPhotoNameViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_photo_name_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, meaning layoutId is not one of the 22 registered
        // layouts.
        return null;
    }

    /**
     * Variant for a layout whose content is a set of root views. For a registered layout it only
     * checks that the first view carries a tag and then returns null, so this class creates no
     * binding from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] read below; without it an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload; an unregistered id skips the tag check
        // entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected, and tags on later views are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the tag check: turns a root tag string into its R.layout id. Example:
     * "layout/authentication_main_0" gives R.layout.authentication_main, while null, a tag from
     * another package or a misspelled tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first call here triggers InnerLayoutIdLookup's static initializer. HashMap returns
        // null for a missing key, and the next line maps that null to 0 instead of unboxing it.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding variable id to its name. Ids 0 to 13 are known; for example, 13 gives
     * "viewModel". Any other id, including a negative one, gets null from SparseArray.get, and
     * that null is returned unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on every call, holding 32 freshly constructed mapper instances. The
     * initial capacity of 32 equals that count, so the list never grows, and elements appear in
     * the order of the adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
        // Added first, so it is element 0 of the returned list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calberio.core.DataBinderMapperImpl());
        result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
        result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
        result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
        result.add(new com.calberio.design.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.auth.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.favorites.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.instantbase.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.payment.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.search.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.transport.DataBinderMapperImpl());
        result.add(new com.calberio.instantbase.actions.DataBinderMapperImpl());
        result.add(new com.calberio.instantbase.model.DataBinderMapperImpl());
        result.add(new com.calberio.instantbase.rocket.DataBinderMapperImpl());
        result.add(new com.calberio.location.DataBinderMapperImpl());
        result.add(new com.calberio.log.DataBinderMapperImpl());
        result.add(new com.calberio.maps.DataBinderMapperImpl());
        result.add(new com.calberio.menu.DataBinderMapperImpl());
        result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
        result.add(new com.calberio.model.core.DataBinderMapperImpl());
        result.add(new com.calberio.model.payment.DataBinderMapperImpl());
        result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
        result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
        result.add(new com.calberio.repository.authentication.DataBinderMapperImpl());
        result.add(new com.calberio.repository.core.DataBinderMapperImpl());
        result.add(new com.calberio.sdk.DataBinderMapperImpl());
        result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
        result.add(new com.is.android.DataBinderMapperImpl());
        result.add(new com.is.android.favorites.DataBinderMapperImpl());
        result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
        result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the variable-name table. As a nested static class, it is initialized only when
     * convertBrIdToString first touches it.
     */
    private static class InnerBrLookup {
        /**
         * Keys are the dense ints 0 to 13, matching the capacity of 14.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            // Id 0 maps to "_all", the name data binding uses when notifying a change to every
            // property at once. The remaining names follow in alphabetical order from id 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "fields");
            sKeys.put(3, "handler");
            sKeys.put(4, "hideWhenWebLogin");
            sKeys.put(5, "item");
            sKeys.put(6, "listener");
            sKeys.put(7, "liveService");
            sKeys.put(8, "mapViewModel");
            sKeys.put(9, "mustHide");
            sKeys.put(10, "schedule");
            sKeys.put(11, "text");
            sKeys.put(12, "title");
            sKeys.put(13, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-layout map, initialized on the first getLayoutId call. Its 22 keys are
     * exactly the tag literals checked in getDataBinder, and its values are the R.layout ids used
     * as keys in INTERNAL_LAYOUT_ID_LOOKUP, so all three tables must be edited together.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 22 rounds up to a 32-slot table, whose default-load-factor threshold of 24
         * holds all 22 entries without a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            // Example: a root tagged "layout/authentication_change_address_fragment_0" resolves
            // here to R.layout.authentication_change_address_fragment, which
            // INTERNAL_LAYOUT_ID_LOOKUP then maps to index 1.
            sKeys.put("layout/authentication_change_address_fragment_0", com.calberio.authentication.R.layout.authentication_change_address_fragment);
            sKeys.put("layout/authentication_change_password_fragment_0", com.calberio.authentication.R.layout.authentication_change_password_fragment);
            sKeys.put("layout/authentication_change_phone_fragment_0", com.calberio.authentication.R.layout.authentication_change_phone_fragment);
            sKeys.put("layout/authentication_change_phone_validation_fragment_0", com.calberio.authentication.R.layout.authentication_change_phone_validation_fragment);
            sKeys.put("layout/authentication_create_email_fragment_0", com.calberio.authentication.R.layout.authentication_create_email_fragment);
            sKeys.put("layout/authentication_create_password_fragment_0", com.calberio.authentication.R.layout.authentication_create_password_fragment);
            sKeys.put("layout/authentication_create_phone_fragment_0", com.calberio.authentication.R.layout.authentication_create_phone_fragment);
            sKeys.put("layout/authentication_create_profile_fragment_0", com.calberio.authentication.R.layout.authentication_create_profile_fragment);
            sKeys.put("layout/authentication_create_web_fragment_0", com.calberio.authentication.R.layout.authentication_create_web_fragment);
            sKeys.put("layout/authentication_edit_profile_0", com.calberio.authentication.R.layout.authentication_edit_profile);
            sKeys.put("layout/authentication_forget_password_fragment_0", com.calberio.authentication.R.layout.authentication_forget_password_fragment);
            sKeys.put("layout/authentication_login_fragment_0", com.calberio.authentication.R.layout.authentication_login_fragment);
            sKeys.put("layout/authentication_main_0", com.calberio.authentication.R.layout.authentication_main);
            sKeys.put("layout/authentication_openid_login_fragment_0", com.calberio.authentication.R.layout.authentication_openid_login_fragment);
            sKeys.put("layout/authentication_openid_main_fragment_0", com.calberio.authentication.R.layout.authentication_openid_main_fragment);
            sKeys.put("layout/authentication_password_changed_fragment_0", com.calberio.authentication.R.layout.authentication_password_changed_fragment);
            sKeys.put("layout/authentication_profile_fragment_0", com.calberio.authentication.R.layout.authentication_profile_fragment);
            sKeys.put("layout/authentication_reset_password_fragment_0", com.calberio.authentication.R.layout.authentication_reset_password_fragment);
            sKeys.put("layout/authentication_user_document_fragment_0", com.calberio.authentication.R.layout.authentication_user_document_fragment);
            sKeys.put("layout/authentication_validation_code_fragment_0", com.calberio.authentication.R.layout.authentication_validation_code_fragment);
            sKeys.put("layout/authentication_waiting_view_0", com.calberio.authentication.R.layout.authentication_waiting_view);
            sKeys.put("layout/user_photo_name_view_0", com.calberio.authentication.R.layout.user_photo_name_view);
        }
    }
}
