/*
 * Shows places as rows of a rounded image and three text lines. It then asks a distance-matrix web
 * service for the distance from currentLocation to each place, and writes the answer into the
 * second line when it arrives. onCreateViewHolder inflates row_item_1 and the holder binds its
 * views; onBindViewHolder fills them from the Result at that position and starts the request. Rows
 * are reused, so each bind tags line2 with its Result, and the reply callback checks that tag by
 * reference before writing.
 */
package sample.bpositive.sparkleappz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.general.general.AbstractRecycleViewAdapter;
import com.app.general.utils.CustomTextView;
import com.app.general.utils.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.app.BPlus;
import sample.bpositive.sparkleappz_.model.places.Result;
import sample.bpositive.sparkleappz_.model.router.RouteWrapper;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;

public class NearByAdapter extends AbstractRecycleViewAdapter<Result, NearByAdapter.NearByHolder> {

    /**
     * One service instance per adapter, shared by every row's distance request.
     */
    ApiServices mApiServices = APIServiceProvider.provideGooglePlacesServices();

    /**
     * Passed unchanged as the origin of each distance request; the place's own coordinates are the
     * destination.
     */
    String currentLocation;
    private Picasso mPicasso;

    public NearByAdapter(Context context, List<Result> mList, String currentLocation) {
        super(context, mList);
        this.currentLocation = currentLocation;
        mPicasso = BPlus.getInstance().getInjector().prvideMePicasso();

    }

    @Override
    public NearByHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View mView = inflater.inflate(R.layout.row_item_1, viewGroup, false);
        NearByHolder vh = new NearByHolder(mView);
        return vh;

    }

    @Override
    public void onBindViewHolder(final NearByHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Result nearBy = getList().get(position);
        // centerCrop needs a target size, which resize gives as 500 by 500; the hospitals drawable
        // shows while loading and also when the image fails.
        mPicasso.load(nearBy.getImage())
                .placeholder(R.drawable.hospitals)
                .error(R.drawable.hospitals)
                .centerCrop()
                .resize(500, 500)
                .transform(new RoundedTransformation(90, 1)).into(holder.imgProfile);
        holder.line1.setText(nearBy.getLine1());
        holder.line2.setText(nearBy.getLine2());
        holder.line3.setText(nearBy.getLine3());
        // Marks the place this row shows now.
        holder.line2.setTag(nearBy);

        // line2 is replaced by the distance from the current location once it is known
        Call<RouteWrapper> mCall = mApiServices.distancematrix("metric", (currentLocation),
                nearBy.getGeometry().getLocation().getLat() + "," + nearBy.getGeometry().getLocation().getLng(), getContext().getString(R.string.places_api_browser_key));
        // The call is asynchronous and not cancelled, so a reply for a row since rebound to another
        // place is dropped.
        mCall.enqueue(new Callback<RouteWrapper>() {
            @Override
            public void onResponse(Call<RouteWrapper> call, Response<RouteWrapper> response) {
                try {
                    // Only the first row's first element is read: for lat 12.5 and lng 77.25 the
                    // destination is "12.5,77.25", and that element's distance text replaces
                    // line2. An empty body or list throws, is swallowed, and line2 keeps
                    // getLine2().
                    if (holder.line2.getTag() == nearBy && response.body().getRows().get(0) != null && response.body().getRows().get(0).getElements().get(0) != null)
                        holder.line2.setText(response.body().getRows().get(0).getElements().get(0).getDistance().getText());
                } catch (Exception e) {
                }
            }

            // A failed request leaves line2 showing getLine2().
            @Override
            public void onFailure(Call<RouteWrapper> call, Throwable t) {

            }
        });
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    public class NearByHolder extends AbstractRecycleViewAdapter.CustomHolder {
        @Bind(R.id.img_profile)
        ImageView imgProfile;
        @Bind(R.id.line1)
        CustomTextView line1;
        @Bind(R.id.line2)
        CustomTextView line2;
        @Bind(R.id.line3)
        CustomTextView line3;

        public NearByHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
