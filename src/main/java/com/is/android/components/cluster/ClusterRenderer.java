/*
 * Customises the map-utils default renderer. Single items take their icon, snippet and title from
 * ClusterItemInterface. Groups of more than three items are drawn as a bitmap made from one shared
 * IconCounterLayout, whose counter is set just before each snapshot. The views are built once in
 * initViews, which the constructor calls, and reused for every bitmap. setMarkerIcon therefore
 * changes the bubbles generated after it. The two click callbacks only log, and onClusterClick
 * returns false, so it does not consume the click.
 */
package com.is.android.components.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.log.Timber;

public class ClusterRenderer extends DefaultClusterRenderer implements ClusterManager.OnClusterClickListener, ClusterManager.OnClusterInfoWindowClickListener {

    private Context context;

    private IconCounterLayout iconCounterLayout;

    private ImageView markerIconImageView;

    private com.google.maps.android.ui.IconGenerator clusterIconGenerator;
    private com.google.maps.android.ui.IconGenerator iconGenerator;

    public ClusterRenderer(final Context context, final GoogleMap map, final ClusterManager clusterManager) {
        super(context, map, clusterManager);

        this.context = context;

        initViews();
    }

    protected void initViews() {

        // Icon Bitmap Generator
        iconGenerator = new com.google.maps.android.ui.IconGenerator(context.getApplicationContext());

        // Create IconGenerator default layout
        iconCounterLayout = new IconCounterLayout(context);
        // Uses a separate generator for bubbles so the counter layout and the plain marker
        // ImageView each keep their own content view.
        clusterIconGenerator = new com.google.maps.android.ui.IconGenerator(context.getApplicationContext());
        clusterIconGenerator.setContentView(iconCounterLayout);
        // A null background drops the generator's default bubble frame, so the bitmap shows only
        // the counter layout.
        clusterIconGenerator.setBackground(null);


        // Create default ImageView Icon Marker
        markerIconImageView = new ImageView(context.getApplicationContext());
        iconGenerator.setContentView(markerIconImageView);
    }

    protected void setMarkerIcon(Drawable drawable) {
        markerIconImageView.setImageDrawable(drawable);
        iconCounterLayout.setIcon(drawable);
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {

        // Items that do not implement the interface keep the library's default marker options.
        if (item instanceof ClusterItemInterface) {
            ClusterItemInterface clusterItemInterface = (ClusterItemInterface) item;

            // Each item supplies its own BitmapDescriptor, so the shared markerIconImageView is
            // not used for single items.
            markerOptions.icon(clusterItemInterface.getMarkerIcon(context));

            markerOptions.snippet(clusterItemInterface.getMarkerSnippet(context));
            markerOptions.title(clusterItemInterface.getMarkerTitle());

        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {

        // For example, a cluster of 5 passes the threshold, the counter reads "5", and makeIcon
        // snapshots the layout with that text.
        long count = cluster.getSize();

        // With three or fewer items, nothing is set here and the options keep their existing icon.
        if (this.shouldRenderAsCluster(cluster)) {

            // Generate Bubbles
            iconCounterLayout.setClusterSize(count);
            // Order matters: the counter must be set before makeIcon, because the same layout is
            // rendered for every cluster.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()));
        }
    }

    /**
     * Four or more items become one bubble; three items stay as three separate markers.
     */
    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // Always render new cluster bubble for items > 3
        return cluster.getSize() > 3;
    }

    //*************************************
    //Click events
    //*************************************

    @Override
    public boolean onClusterClick(Cluster cluster) {

        Timber.i("onClusterClick");

        return false;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster cluster) {

        Timber.i("onClusterInfoWindowClick");
    }
}
