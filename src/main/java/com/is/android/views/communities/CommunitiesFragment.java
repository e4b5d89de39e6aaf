/*
 * Shows the list of communities and lets the user join or leave one. Rows come from the models
 * flow of CommunitiesViewModel. That flow is collected in onViewCreated and pushed into
 * CommunitiesAdapter. The presenter is attached in onCreateView and started in onStart, and it
 * hands community lists back through showCommunities, which stores them in the view model. A row
 * tap does one of four things: it confirms a leave, refuses a join while the user already has a
 * community, joins an open community through the view model, or starts CommunityValidationActivity
 * for a closed one, whose result makes the presenter update the user.
 */
package com.is.android.views.communities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calberio.instantbase.model.communities.Community;
import com.calberio.log.Timber;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.sharedextensions.ArraysKt;
import com.is.android.tools.Tools;
import com.is.android.events.MainMenuEvent;
import com.is.android.views.user.register.Loginable;
import com.kennyc.view.MultiStateView;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import de.greenrobot.event.EventBus;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * Implements CommunityMVP.View so the presenter can drive the loading, error and result display.
 * The view fields below are filled by initViews and stay null until onCreateView runs.
 */
public class CommunitiesFragment extends NavigationFragment implements CommunityMVP.View {

    MultiStateView multiStateView;
    RecyclerView recyclerView;
    ViewGroup alreadyMemberLayout;
    View alreadyMemberButton;
    Button submitCommunityButton;
    CoordinatorLayout snackbarPosition;
    /**
     * Resolved lazily and once, through the Koin viewModel extension scoped to this fragment, so
     * each getValue call returns the same CommunitiesViewModel for this fragment's ViewModelStore.
     */
    private final Lazy<CommunitiesViewModel> viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, JvmClassMappingKt.getKotlinClass(CommunitiesViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);
    private CommunityPresenter presenter;
    /**
     * True when the screen is part of registration: the submit button is shown and follows join
     * and leave results, and the already-member link is hidden. onCreate restores it from the
     * arguments.
     */
    private boolean isRegistrationStep;
    private Loginable listener;
    private CommunitiesAdapter adapter;
    /**
     * Community the user belongs to, found by scanning the adapter items at the start of each row
     * click. It is used only for the name in the already-has-a-community dialog, with an empty
     * name when it is null.
     */
    private Community userCommunity = null;
    private View.OnClickListener onClickCommunity = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // update user community
            for (CommunityModel m : adapter.getItems()) {
                if (m.userHasThisCommunity()) {
                    userCommunity = m.getCommunity();
                }
            }
            // Maps the tapped item view back to its model through its RecyclerView holder. A null
            // result, for example from an unbound holder, ends the click with no action.
            final CommunityModel model = getItemForItemView(v);
            final Community community = model != null ? model.getCommunity() : null;
            if (community != null) {
                // A tap on the user's own community means leave, which asks for confirmation
                // first; any other tap is a join attempt.
                boolean remove = model.userHasThisCommunity();
                if (remove) {
                    new MaterialAlertDialogBuilder(getActivity())
                            .setPositiveButton(R.string.KEY_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The leave request runs in the view model. Both the success
                                    // and the error callback hide the loading state and dismiss
                                    // the dialog once the request has finished.
                                    showLoading();
                                    viewModel.getValue().performCommunityAction(CommunityMVP.Action.LEAVE, community, () -> {
                                        hideLoading();
                                        // After a leave there is no community to submit, so submit
                                        // is disabled; communityAction below sets the same state.
                                        if (isRegistrationStep) {
                                            submitCommunityButton.setEnabled(false);
                                        }
                                        communityAction(CommunityMVP.Action.LEAVE);
                                        // A MainMenuEvent is posted on the default EventBus so its
                                        // subscribers learn that the membership changed.
                                        EventBus.getDefault().post(new MainMenuEvent());
                                        dialog.dismiss();
                                        return Unit.INSTANCE;
                                    }, e -> {
                                        hideLoading();
                                        // For LEAVE, errorCommunity shows a snack and then reloads
                                        // the list through the presenter; the message from the
                                        // exception is passed on but not shown.
                                        errorCommunity(CommunityMVP.Action.LEAVE, e.getMessage());
                                        dialog.dismiss();
                                        return Unit.INSTANCE;
                                    });
                                }
                            })
                            .setNegativeButton(R.string.KEY_CANCEL, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setMessage(getActivity().getString(R.string.question_leave_community, community.getName()))
                            .create()
                            .show();
                } else {
                    // This checks the community id on the row's user, not on the row's community.
                    // A non-empty id means the user already belongs to another community, so the
                    // dialog only informs the user and no join is attempted.
                    if (CommunityModel.userHasCommunity(model.getUser())) {
                        String currentUserCommunityName = userCommunity != null ? userCommunity.getName() : "";
                        new MaterialAlertDialogBuilder(getActivity())
                                .setPositiveButton(R.string.KEY_OK, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setMessage(getActivity().getString(R.string.already_has_community, currentUserCommunityName))
                                .create()
                                .show();

                    } else if (community.isOpen()) {

                        // An open community is joined directly, with no validation screen.
                        showLoading();
                        viewModel.getValue().performCommunityAction(CommunityMVP.Action.JOIN, community, () -> {
                            hideLoading();
                            communityAction(CommunityMVP.Action.JOIN);
                            EventBus.getDefault().post(new MainMenuEvent());
                            return Unit.INSTANCE;
                        }, e -> {
                            hideLoading();
                            // For a failed JOIN, errorCommunity shows no snack; it only reloads
                            // the communities.
                            errorCommunity(CommunityMVP.Action.JOIN, e.getMessage());
                            return Unit.INSTANCE;
                        });
                    } else {
                        // A closed community goes through CommunityValidationActivity, with its
                        // id, name and membership rule passed as extras. Request code 301 is
                        // matched again in onActivityResult.
                        Intent intent = new Intent(v.getContext(), CommunityValidationActivity.class);
                        intent.putExtra("community_id", community.getId());
                        intent.putExtra("community_name", community.getName());
                        intent.putExtra("member_ship_rule", community.getMembershipRule());
                        startActivityForResult(intent, 301);
                    }
                }
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation, so the flag is restored from them. Without the key, the
        // field keeps its current value, which is false on a recreated instance.
        Bundle args = getArguments();
        if (args != null && args.containsKey("is_registration_step")) {
            isRegistrationStep = args.getBoolean("is_registration_step");
        }
        // A listener given to newInstance wins. Otherwise the parent fragment is preferred over
        // the activity. If neither implements Loginable, listener stays null: the already-member
        // link is hidden and submit does nothing.
        if (listener == null) {
            if (getParentFragment() instanceof Loginable) {
                listener = (Loginable) getParentFragment();
            } else if (getActivity() instanceof Loginable) {
                listener = (Loginable) getActivity();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.communities_fragment, container, false);
        initViews(view);
        // Show the option menu
        setHasOptionsMenu(true);
        // A new presenter is created and attached for each view, before onStart calls
        // presenter.onStart.
        presenter = new CommunityPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // All rows share onClickCommunity, which finds the tapped model through
        // getItemForItemView.
        adapter = new CommunitiesAdapter(onClickCommunity);
        recyclerView.setAdapter(adapter);

        // The already-member link is shown only when there is a listener to call and the screen is
        // not part of registration.
        alreadyMemberLayout.setVisibility(listener != null && !isRegistrationStep ? View.VISIBLE : View.GONE);
        alreadyMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogin();
                }
            }
        });
        submitCommunityButton.setVisibility(isRegistrationStep ? View.VISIBLE : View.GONE);
        // Submit starts disabled; communityAction enables it after a successful join.
        submitCommunityButton.setEnabled(false);
        submitCommunityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After a delay of 1000 ms, listener.quickCreateAd is called when
                // Parameters.quickCreateAdView returns false, and showHome otherwise. A null
                // listener at that moment means nothing happens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            if (!Parameters.quickCreateAdView(getActivity())) {
                                listener.quickCreateAd();
                            } else {
                                listener.showHome();
                            }
                        }
                    }
                }, 1000);

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Collection is tied to the view's lifecycle scope, so it stops when the view is
        // destroyed, and a new collection starts when a new view is created.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());

        // The handler returns without acting, so an exception thrown while collecting ends the
        // coroutine without reaching the default handler.
        CoroutineExceptionHandler coroutineExceptionHandler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((coroutineContext, throwable) -> {
            return Unit.INSTANCE;
        });
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE.plus(coroutineExceptionHandler), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            // Each emitted list is logged, then replaces all adapter items, and every row is
            // redrawn.
            viewModel.getValue().getModels().collect((value, continuation2) -> {
                Timber.i(ArraysKt.joinAsString(value));
                adapter.setItems(value);
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }, continuation);
            return Unit.INSTANCE;
        });

    }

    /**
     * Views are looked up by id and cast without null checks, so communities_fragment must contain
     * every id used here.
     */
    private void initViews(View view) {
        multiStateView = (MultiStateView) view.findViewById(R.id.multi_states_container);
        recyclerView = (RecyclerView) view.findViewById(R.id.communities_recycler);
        alreadyMemberLayout = (ViewGroup) view.findViewById(R.id.alreadyMemberContainer);
        alreadyMemberButton = view.findViewById(R.id.alreadyMember);
        submitCommunityButton = (Button) view.findViewById(R.id.submit_community_button);
        snackbarPosition = (CoordinatorLayout) view.findViewById(R.id.snackbarPosition);
    }

    /**
     * The listener is stored only in a field, not in the arguments, so after the system recreates
     * the fragment it is taken from the parent fragment or activity when either implements it.
     */
    public static CommunitiesFragment newInstance(Loginable listener) {
        CommunitiesFragment f = new CommunitiesFragment();
        f.setListener(listener);
        return f;
    }

    /**
     * The flag is written both to the field and to the arguments; onCreate reads the argument copy
     * after recreation.
     */
    public static CommunitiesFragment newInstance(Loginable listener, boolean isRegistrationStep) {
        CommunitiesFragment f = new CommunitiesFragment();
        f.setListener(listener);
        f.setIsRegistrationStep(isRegistrationStep);
        Bundle args = new Bundle();
        args.putBoolean("is_registration_step", isRegistrationStep);
        f.setArguments(args);
        return f;
    }

    public void setListener(Loginable listener) {
        this.listener = listener;
    }

    public void setIsRegistrationStep(boolean isRegistrationStep) {
        this.isRegistrationStep = isRegistrationStep;
    }

    @Override
    public ToolbarOptions hasToolbar() {
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();

        return builder.setTitle(getString(R.string.communities)).build();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu, so this screen shows no options even though
        // setHasOptionsMenu routes this callback here.
        menu.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 301, started from a row click, returning result 302 triggers the update.
        // The presenter receives the ride-sharing user that the view model holds.
        if (requestCode == 301 && resultCode == 302) {
            presenter.updateUserAfterValidation(viewModel.getValue().getRidesharingUser());
        }
    }

    @Override
    public void showLoading() {
        // MultiStateView states are set by number: showLoading, hideLoading and showError use 3, 0
        // and 1.
        multiStateView.setViewState(3);
    }

    @Override
    public void hideLoading() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showCommunities(List<Community> communities) {
        viewModel.getValue().setCommunities(communities);
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    @Override
    public void communityAction(CommunityMVP.Action action) {
        // The snack text depends on the action. The adapter is then redrawn so that each row
        // rebinds against the current data.
        Tools.showSnack(snackbarPosition, getString((action == CommunityMVP.Action.JOIN) ? R.string.community_validation_community_success : R.string.success_community_leave), -1);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // During registration, submit follows the last action: it is enabled after JOIN and
        // disabled after LEAVE.
        if (isRegistrationStep) {
            submitCommunityButton.setEnabled(action == CommunityMVP.Action.JOIN);
        }
    }

    @Override
    public void errorCommunity(CommunityMVP.Action action, String message) {
        // Only leave failures get a message; in either case presenter.fetchCommunities reloads the
        // list.
        if (action == CommunityMVP.Action.LEAVE) {
            Tools.showErrorSnack(snackbarPosition, getActivity().getString(R.string.error_leave_community), 0);
        }
        presenter.fetchCommunities();
    }

    /**
     * Returns null when the view is not inside a holder, the adapter is not set, or the holder has
     * no adapter position. Otherwise it returns the adapter item at that position.
     */
    private CommunityModel getItemForItemView(View targetView) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(targetView);
        if ((viewHolder != null) && (adapter != null)) {
            int position = viewHolder.getAdapterPosition();
            // NO_POSITION means the holder is not bound to a position, for example while its
            // removal animates, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return null;
            } else {
                CommunityModel item = adapter.getItems().get(position);
                if (item == null) {
                    return null;
                } else {
                    return item;
                }
            }
        }

        return null;
    }

}
