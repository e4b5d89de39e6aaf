/*
 * Runs one screen that either edits an existing vehicle or creates a new one, depending on whether
 * a JSON-encoded vehicle arrives in the launching intent. The vehicle parsed from the intent
 * decides the toolbar title, whether the delete button shows, and whether the valid menu item
 * sends an update or an add. The form lives in UserVehiculeUpdateView: it is filled from the
 * parsed vehicle, checked with validParameters, and read back with getVehicle. Add and update go
 * through the user service as Retrofit calls with callbacks, while delete runs a repository call
 * in a coroutine tied to the activity lifecycle. Each request shows a progress dialog and
 * dismisses it when the request ends, then shows a success or error snack; on success the activity
 * finishes 800 ms later.
 */
package com.is.android.views.user.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import androidx.lifecycle.LifecycleOwnerKt;

import com.calberio.core.utilities.result.Result;
import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.log.Timber;
import com.calberio.repository.authentication.data.vehicle.VehicleRepository;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class UserVehicleUpdateActivity extends BaseActivity {

    /**
     * Extra key for the vehicle serialized as JSON, as UserVehicleView puts it; when present the
     * screen opens in edit mode.
     */
    public static final String JSON_VEHICLE = "intent_json_vehicle";
    private UserVehiculeUpdateView userVehiculeUpdateView;
    private MenuItem validVehicle;
    private Button buttonDeleteVehicle;
    /**
     * Vehicle parsed from the extras, or null in create mode; it picks the title, the delete
     * button's visibility, add versus update, and the id to delete.
     */
    private Vehicle vehicleSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and layout so that vehicleSelected is known when
        // the title is chosen below.
        if (getIntent() != null) {
            readExtras(getIntent());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_updatevehicule_activity);
        // Edit mode gets the update title; a missing extra or JSON that fails to parse gives the
        // add title.
        int title = vehicleSelected != null ? R.string.update_vehicle : R.string.addnewvehicle;
        Tools.configureToolbar(this, R.id.toolbar, title);
        userVehiculeUpdateView = findViewById(R.id.vehicleView);
        buttonDeleteVehicle = findViewById(R.id.button_delete_vehicle);
        // Hidden by default and shown only when a vehicle was loaded, because deletion needs that
        // vehicle's id.
        buttonDeleteVehicle.setVisibility(View.GONE);
        buttonDeleteVehicle.setOnClickListener(click -> {
            String messageDialog = getString(R.string.attempt_delete_vehicle);
            String messageSucceded = getString(R.string.user_vehicle_deleted);
            deleteVehicle(messageDialog, messageSucceded);
        });
        if (vehicleSelected != null) {
            // Prefills the form and lets it keep the vehicle, so getVehicle later carries the same
            // id.
            userVehiculeUpdateView.buildVehicle(vehicleSelected);
            buttonDeleteVehicle.setVisibility(View.VISIBLE);
        }
    }

    private void readExtras(Intent intent) {
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A null default means an absent key leaves vehicleSelected null and the screen in
                // create mode.
                String vehicleJson = extras.getString(JSON_VEHICLE, null);
                if (vehicleJson != null) {
                    try {
                        vehicleSelected = JsonMapper.INSTANCE.mapper().readValue(vehicleJson, Vehicle.class);
                    } catch (IOException e) {
                        // A parse failure is only printed; vehicleSelected stays null, so the
                        // screen falls back to adding a new vehicle.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.valid, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu item is kept so the add request can disable it while in flight; it is only set
        // once the menu has been prepared.
        validVehicle = menu.findItem(R.id.valid);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Up navigation closes the screen without saving anything.
        if (i == android.R.id.home) {
            finish();
            return true;
        } else if (i == R.id.valid) {
            validVehicle();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void validVehicle() {
        // Each empty field gets its own error message; nothing is sent unless brand, model and
        // seats are all filled.
        boolean valide = userVehiculeUpdateView.validParameters();
        if (valide) {
            if (vehicleSelected != null) {
                String messageDialog = getString(R.string.attempt_update_vehicle);
                String messageSucceded = getString(R.string.user_vehicle_updated);
                updateVehicle(messageDialog, messageSucceded);
            } else {
                String messageDialog = getString(R.string.attempt_create_vehicle);
                String messageSucceded = getString(R.string.user_vehicle_added);
                addNewVehicle(messageDialog, messageSucceded);
            }
        }
    }

    private void addNewVehicle(final String messageDialog, final String messageSucceded) {
        // Disabled to block a second submit while the request runs; both failure paths enable it
        // again.
        validVehicle.setEnabled(false);
        // Indeterminate spinner with an empty title, dismissed in every response and failure
        // branch.
        final ProgressDialog dialog = ProgressDialog.show(UserVehicleUpdateActivity.this, "", messageDialog, true);
        // In create mode the form holds no vehicle, so getVehicle builds one without an id; the
        // current network id scopes the request.
        Contents.get().getUserService().addNewVehicle(Contents.get().getNetwork().getId(), userVehiculeUpdateView.getVehicle()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    dialog.dismiss();
                    Tools.showSnack(findViewById(android.R.id.content), messageSucceded, 0);
                    Handler handler = new Handler();
                    // The 800 ms delay leaves the success snack visible before the screen closes.
                    handler.postDelayed(() -> UserVehicleUpdateActivity.this.finish(), 800);
                } else {
                    // Any unsuccessful code dismisses the dialog, shows an error and enables the
                    // valid item again.
                    int code = response.code();
                    switch (code) {
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                        case HttpURLConnection.HTTP_NOT_FOUND:
                        default:
                            dialog.dismiss();
                            validVehicle.setEnabled(true);
                            Tools.showErrorSnack(findViewById(android.R.id.content), getString(R.string.error_exception), 0);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call,
                                  @NonNull Throwable t) {
                // Reached when no HTTP response arrives at all, such as an I/O error, as opposed
                // to an error status.
                Timber.w(t);
                validVehicle.setEnabled(true);
                dialog.dismiss();
                Tools.showErrorSnack(findViewById(android.R.id.content), getString(R.string.error_exception), 0);

            }
        });

    }

    private void updateVehicle(final String messageDialog, final String messageSucceded) {
        final ProgressDialog dialog = ProgressDialog.show(UserVehicleUpdateActivity.this, "", messageDialog, true);
        // The id comes from the form's vehicle, which buildVehicle copied from vehicleSelected.
        Contents.get().getUserService().updateVehicle(userVehiculeUpdateView.getVehicle().getId(), Contents.get().getNetwork().getId(), userVehiculeUpdateView.getVehicle()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    dialog.dismiss();
                    Tools.showSnack(findViewById(android.R.id.content), messageSucceded, 0);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> UserVehicleUpdateActivity.this.finish(), 800);
                } else {
                    // As with add, any unsuccessful code dismisses the progress dialog.
                    int code = response.code();
                    switch (code) {
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                        case HttpURLConnection.HTTP_NOT_FOUND:
                        default:
                            dialog.dismiss();
                            // This path never disables the valid item, so there is nothing to
                            // enable again here.
                            Tools.showErrorSnack(findViewById(android.R.id.content), getString(R.string.error_exception), 0);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                Timber.w(t);
                dialog.dismiss();
                Tools.showErrorSnack(findViewById(android.R.id.content), getString(R.string.error_exception), 0);
            }
        });
    }

    /**
     * The button that calls this is only visible in edit mode. The id therefore comes from the
     * vehicle loaded into the form. The vehicle goes through the vehicles repository, which also
     * removes it from the stored user, so the lists reading the store no longer show it.
     */
    private void deleteVehicle(final String messageDialog, final String messageSucceded) {
        final ProgressDialog dialog = ProgressDialog.show(UserVehicleUpdateActivity.this, "", messageDialog, true);
        // The repository is resolved from Koin at each call rather than kept in a field.
        final VehicleRepository vehicles = KoinJavaComponent.get(VehicleRepository.class);
        // The id is read up front so that the coroutine lambda captures a plain long.
        final long id = vehicleSelected.getId();
        // async in the lifecycle scope cancels the deletion when the activity is destroyed; the
        // lambda hands its continuation straight to the suspending deleteVehicle.
        final Deferred<Result<Unit>> deletion = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> vehicles.deleteVehicle(id, continuation));
        // Runs once the job completes, fails or is cancelled; cause is null only on normal
        // completion.
        deletion.invokeOnCompletion(cause -> {
            dialog.dismiss();
            // getCompleted is read only after checking cause is null; a failed Result without an
            // exception goes to the error branch below.
            if (cause == null && deletion.getCompleted() instanceof Result.Success) {
                Tools.showSnack(findViewById(android.R.id.content), messageSucceded, 0);
                Handler handler = new Handler();
                handler.postDelayed(() -> UserVehicleUpdateActivity.this.finish(), 800);
            } else if (!(cause instanceof CancellationException)) {
                Tools.showErrorSnack(findViewById(android.R.id.content), getString(R.string.error_exception), 0);
            }
            // The Kotlin completion handler has to return Unit.
            return Unit.INSTANCE;
        });
    }
}
