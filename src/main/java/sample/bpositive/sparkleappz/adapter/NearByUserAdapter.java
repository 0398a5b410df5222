/*
 * Lists registered users as rows of a profile image and three text lines, with two asynchronous
 * steps per row. First, the image's download URL is looked up in Firebase Storage under getImage()
 * and then loaded with Picasso. Second, a distance-matrix request from currentLocation to the
 * user's latitude and longitude replaces the second line. Because rows are reused, each bind tags
 * imgProfile with its user, and both callbacks compare that tag by reference before touching the
 * row.
 */
package sample.bpositive.sparkleappz.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.general.general.AbstractRecycleViewAdapter;
import com.app.general.utils.CustomTextView;
import com.app.general.utils.DebugLog;
import com.app.general.utils.RoundedTransformation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.app.BPlus;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;
import sample.bpositive.sparkleappz.utils.FireBaseHelper;
import sample.bpositive.sparkleappz_.model.router.RouteWrapper;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;

public class NearByUserAdapter extends AbstractRecycleViewAdapter<UserRegistrationFireBase, NearByUserAdapter.NearByHolder> {
    /**
     * Storage root shared by all rows; each image path is resolved as a child of it.
     */
    StorageReference mStorageReference = FireBaseHelper.getInstance().getStorageReferance();
    /**
     * One service per adapter for every row's distance request.
     */
    ApiServices mApiServices = APIServiceProvider.provideGooglePlacesServices();
    private
    Picasso mPicasso;
    /**
     * Origin string of every distance request, as given to the constructor.
     */
    String currentLocation;

    public NearByUserAdapter(Context context, List<UserRegistrationFireBase> mList, String currentLocation) {
        super(context, mList);
        mPicasso = BPlus.getInstance().getInjector().prvideMePicasso();
        this.currentLocation = currentLocation;

    }

    @Override
    public NearByHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Same row_item_1 layout as the places list; attachToRoot is false since the RecyclerView
        // adds the row.
        View mView = inflater.inflate(R.layout.row_item_1, viewGroup, false);
        NearByHolder vh = new NearByHolder(mView);
        return vh;

    }

    @Override
    public void onBindViewHolder(final NearByHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final UserRegistrationFireBase nearBy = getList().get(position);

        DebugLog.d(mStorageReference.child(nearBy.getImage()).getDownloadUrl().toString());
        // The image loads only after the download URL resolves; until then the row shows the
        // placeholder, not the image of the user it showed before, and nothing happens if
        // resolution fails. The image's tag marks the user the row shows now.
        mPicasso.cancelRequest(holder.imgProfile);
        holder.imgProfile.setImageResource(R.drawable.prof_pic);
        holder.imgProfile.setTag(nearBy);
        // No listener is registered for failure, which is why the row then keeps prof_pic; the
        // lookup is started fresh on every bind, even for a user shown before.
        mStorageReference.child(nearBy.getImage()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {

                DebugLog.d(mStorageReference.child(nearBy.getImage()).getDownloadUrl().toString());
                // A holder already rebound to another user does not take this image.
                if (holder.imgProfile.getTag() == nearBy)
                    mPicasso.load(uri)
                            .placeholder(R.drawable.prof_pic)
                            .error(R.drawable.prof_pic)
                            .centerCrop()
                            .resize(500, 500)
                            .transform(new RoundedTransformation(90, 1)).into(holder.imgProfile);
            }
        });
        // Text lines are set at once, before either asynchronous step finishes.
        holder.line1.setText(nearBy.getLine1());
        holder.line2.setText(nearBy.getLine2());
        holder.line3.setText(nearBy.getLine3());

        // line2 is replaced by the distance from the current location once it is known
        Call<RouteWrapper> mCall = mApiServices.distancematrix("metric", (currentLocation),
                nearBy.getLatitude() + "," + nearBy.getLongitude(), getContext().getString(R.string.places_api_browser_key));
        // For latitude 12.5 and longitude 77.25 the destination is "12.5,77.25"; the reply's first
        // row's first element supplies the distance text for line2.
        mCall.enqueue(new Callback<RouteWrapper>() {
            @Override
            public void onResponse(Call<RouteWrapper> call, Response<RouteWrapper> response) {
                try {
                    // Any missing body, row, element or distance throws and is swallowed, so line2
                    // keeps getLine2(); a row rebound to another user keeps its own distance.
                    if (holder.imgProfile.getTag() == nearBy && response.body().getRows().get(0) != null && response.body().getRows().get(0).getElements().get(0) != null)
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

    /**
     * Same four bound views as NearByAdapter's holder, filled by the matching ViewBinder when the
     * constructor calls ButterKnife.bind.
     */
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
