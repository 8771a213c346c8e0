/*
 * Binds a list of located assets to RecyclerView rows, showing each asset's name, category,
 * temperature, humidity, battery, status and location path, and lets one row at a time expand.
 * Tapping a row's right side sends two measurement requests one after the other, stores their
 * status colors and the expanded asset id in adapter fields, then rebinds every row. An expanded
 * row loads the asset image and, on tablets, the asset's map through setMap, which uses a cached
 * MapDTO or fetches the map and its zones, then decodes and draws on background tasks.
 * setNearMePoint looks up the device's own tag location and, when it is on the same map, registers
 * the adapter as NearMeListener so that onNearMePointMove can position a shared GIF view. The
 * mapInProgress flag stops a second map load from starting while one is still running.
 */
package com.jalriza.locator.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.activities.SearchResultsActivity;
import com.jalriza.locator.customViews.MapView;
import com.jalriza.locator.interfaces.IOnPostExecute;
import com.jalriza.locator.interfaces.NearMeListener;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.MapsManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.soap.ArrayOfLocationInternalDTO;
import com.jalriza.locator.models.soap.ArrayOfZoneDTO;
import com.jalriza.locator.models.soap.CategoryDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.ImageResizeResultDTO;
import com.jalriza.locator.models.soap.LocationDTO;
import com.jalriza.locator.models.soap.LocationInternalDTO;
import com.jalriza.locator.models.soap.MapDTO;
import com.jalriza.locator.models.soap.MeasurementResultDTO;
import com.jalriza.locator.models.soap.TagDTO;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.tasks.DecodeMapBitmapTask;
import com.jalriza.locator.tasks.DrawZonesTask;
import com.jalriza.locator.tasks.GenerateMapDtoTask;
import com.jalriza.locator.utils.Util;

import java.text.SimpleDateFormat;

/**
 * Adapter fields are shared by all rows: every bind reads the same expendedId, the same two color
 * fields, the same mMapDTO and the single nearMeGif view.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.MyViewHolder> implements NearMeListener {

    // (1) PRIVATE MEMBERS

    private ArrayOfLocationInternalDTO items;
    private Activity activity;
    private SimpleDateFormat df;
    /**
     * Asset id of the one expanded row, or 0 when no row is expanded. onBindViewHolder compares it
     * to each asset id, and it is toggled only after both measurement requests have returned.
     */
    private long expendedId;
    /**
     * Id of the map last requested by setMap, taken from the expanded asset's location.
     */
    private long mapId;
    /**
     * Map of the expanded row, also used by onNearMePointMove to convert the device point. setMap
     * replaces it from the cache or from a fresh fetch.
     */
    private MapDTO mMapDTO;
    private boolean isTablet;
    /**
     * Color resource id from the measurement request with index 0, or 0 until a status arrives. It
     * is not reset when a row collapses, so a later expansion keeps the last color unless a new
     * status replaces it.
     */
    private int temperatureTextColor;
    /**
     * Color resource id from the measurement request with index 1. It follows the same rules as
     * the temperature color.
     */
    private int humidityTextColor;
    /**
     * Unit name read once from the stored user. getTemperature checks it for FAHRENHEIT and KELVIN
     * and uses Celsius for any other value.
     */
    private String userTemperature;
    /**
     * True only when the stored application name equals ENVIRONMENTAL_MONITORING. Rows then show
     * temperature and humidity where other apps show location.
     */
    private boolean isEnvironmentalApplication;
    /**
     * One view for the whole adapter. It is moved into the map container of whichever expanded
     * tablet row was bound last.
     */
    private ImageView nearMeGif;
    /**
     * The device's own location as returned by findTagCurrentLocation. onNearMePointMove reads it.
     */
    private LocationDTO nearMeLocation;
    /**
     * Map view of the row that last called setNearMePoint. onNearMePointMove converts coordinates
     * through it.
     */
    private MapView mapViewHolder;
    /**
     * True while setMap's chain of requests and tasks is running, so a rebind during that time
     * does not start a second load. It is cleared in the last callback of either path and can be
     * reset through setMapInProgress.
     */
    private boolean mapInProgress;
    private String userPermissions;

    // (2) CONSTRUCTOR
    public SearchResultsAdapter(Activity activity, ArrayOfLocationInternalDTO items) {
        this.items = items;
        this.activity = activity;
        // Date format derived from the stored user's settings. It formats each row's creation
        // time.
        this.df = Util.getDateFormatAndOffset(SharedPreferencesWrapper.getInstance().getUser()).getSimpleDateFormat();
        // The activity must be a SearchResultsActivity, because it is cast here and again for
        // icons, loaders, search ids and the search key.
        this.isTablet = ((SearchResultsActivity) activity).isTablet();

        // Plain string equality, so any other stored name leaves the flag false.
        if (SharedPreferencesWrapper.getInstance().get(Consts.APPLICATION_NAME, "").equals("ENVIRONMENTAL_MONITORING")) {
            isEnvironmentalApplication = true;
        }
        userTemperature = SharedPreferencesWrapper.getInstance().getUser().getTemperatureUnit();

        // Built once at 50 by 50 dp and reused. It belongs to no layout until an expanded tablet
        // row adds it to its map container.
        nearMeGif = new ImageView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Util.convertDpToPixel(50, activity),
                Util.convertDpToPixel(50, activity)
        );
        nearMeGif.setLayoutParams(params);
        // Glide decodes the raw resource as an animated GIF into the shared view.
        Glide.with(activity)
                .asGif()
                .load(R.raw.my_location)
                .into(nearMeGif);
    }

    // (3) OVERRIDE METHODS

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_results, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rows are recycled, so each view below must be set or reset on every bind. A branch that
        // only sets a value would leave the previous row's state on rows that skip it.
        final LocationInternalDTO locationInternalDTO = items.get(position);

        // Items without a location or an asset return at once, and the recycled view keeps
        // whatever it last showed.
        if (locationInternalDTO.locationDTO == null || locationInternalDTO.locationDTO.asset == null) {
            return;
        }

        holder.tvAssetName.setText(locationInternalDTO.locationDTO.asset.name);

        // findViewById returns null when the inflated layout lacks an id, so these optional views
        // are checked before use.
        if (holder.tvAssetId != null) {

            if (locationInternalDTO.locationDTO.asset.applicationId != null) {
                // Appending an empty string turns the id into text.
                holder.tvAssetId.setText(locationInternalDTO.locationDTO.asset.applicationId + "");

            } else {
                holder.tvAssetId.setText(activity.getString(R.string.not_available));
            }

        }

        if (holder.tvDescription != null) {

            if (locationInternalDTO.locationDTO.asset.description != null) {
                holder.tvDescription.setText(locationInternalDTO.locationDTO.asset.description);

            } else {
                holder.tvDescription.setText(activity.getString(R.string.not_available));
            }

        }

        if (holder.tvSerialNumber != null) {

            if (locationInternalDTO.locationDTO.asset.serialNo != null) {
                holder.tvSerialNumber.setText(locationInternalDTO.locationDTO.asset.serialNo);

            } else {
                holder.tvSerialNumber.setText(activity.getString(R.string.not_available));
            }

        }

        ((SearchResultsActivity) activity).setIcon(locationInternalDTO.locationDTO.asset.primaryCategory.icon, holder.ivMain);

        // getTemperature picks the user's unit and formats the value with one decimal.
        holder.tvTemp.setText(getTemperature(locationInternalDTO));

        // The colors are the measured statuses of the expanded asset, so they apply to its row
        // only. A value of 0 means no status has been received yet, so the layout's default text
        // color is kept. Resource ids are never 0.
        if (temperatureTextColor > 0 && locationInternalDTO.locationDTO.asset.id == expendedId) {
            holder.tvTemp.setTextColor(activity.getResources().getColor(temperatureTextColor));
        } else {
            holder.tvTemp.setTextColor(holder.tvTempDefaultColors);
        }

        // Humidity is shown with two decimals, so 45.678 becomes 45.68%. A missing value shows
        // not_available. String.format uses the default locale, so the decimal separator may be a
        // comma.
        holder.tvDrop.setText(locationInternalDTO.locationDTO.humidity != null ? String.format("%.02f", locationInternalDTO.locationDTO.humidity) + "%" : activity.getString(R.string.not_available));

        if (humidityTextColor > 0 && locationInternalDTO.locationDTO.asset.id == expendedId) {
            holder.tvDrop.setTextColor(activity.getResources().getColor(humidityTextColor));
        } else {
            holder.tvDrop.setTextColor(holder.tvDropDefaultColors);
        }

        // Only the name of the first category is shown.
        holder.tvCategory.setText(locationInternalDTO.locationDTO.asset.categories.get(0).name + "");

        // Hidden by default and shown again only when a business status exists, so a recycled row
        // never keeps another asset's status icon.
        holder.ivStatus.setVisibility(View.INVISIBLE);

        if (locationInternalDTO.locationDTO.asset.assetBusinessStatus != null) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            ((SearchResultsActivity) activity).setIcon(locationInternalDTO.locationDTO.asset.assetBusinessStatus.icon, holder.ivStatus);
        }

        // Cleared first for the same recycling reason. Only the first attached tag's battery status is shown.
        holder.tvBattery.setText("");
        holder.ivBattery.setImageDrawable(null);
        // All three checks must pass: the tag list exists, it has at least one entry, and the
        // first tag has a battery status.
        if (locationInternalDTO.locationDTO.asset.attachedTags != null && locationInternalDTO.locationDTO.asset.attachedTags.size() > 0 && locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus != null) {
            holder.tvBattery.setText(locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus.toString());

            // Any other value leaves the image empty, as it was cleared above.
            switch (locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus) {

                case LOW:
                    holder.ivBattery.setImageResource(R.drawable.battery_low);
                    break;

                case MEDIUM:
                    holder.ivBattery.setImageResource(R.drawable.battery_med);
                    break;

                case HIGH:
                    holder.ivBattery.setImageResource(R.drawable.battery_high);
                    break;


            }

        }

        holder.tvLocation2.setText(locationInternalDTO.locationDTO.formattedLocationPath + "");

        // Tapping the path opens the map screen for this asset without the high-level option.
        holder.tvLocation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocationOnMap(locationInternalDTO, false);
            }
        });

        // The clock icon marks items flagged as faded. It is reset to GONE first because rows are
        // recycled.
        holder.ivClock.setVisibility(View.GONE);

        if (locationInternalDTO.faded) {
            holder.ivClock.setVisibility(View.VISIBLE);
        }


        // Creation time formatted with the user's date format from the constructor.
        String dateStr = df.format(locationInternalDTO.locationDTO.dateCreated);

        // Tablets show the full path in tvLocationOrTemperature, or the temperature in the
        // environmental app, with the bare date. Phones show the short path and put the updated
        // label in front of the date.
        if (isTablet) {
            // Hidden first, then shown again only in the environmental app.
            holder.humidityContainer.setVisibility(View.GONE);

            holder.tvUpdated.setText(dateStr);

            if (isEnvironmentalApplication) {
                holder.tvLocationOrTemperature.setText(getTemperature(locationInternalDTO));

                holder.humidityContainer.setVisibility(View.VISIBLE);
                holder.tvHumidity.setText(locationInternalDTO.locationDTO.humidity != null ? String.format("%.02f", locationInternalDTO.locationDTO.humidity) + "%" : activity.getString(R.string.not_available));

            } else {
                holder.tvLocationOrTemperature.setText(locationInternalDTO.locationDTO.formattedLocationPath);

                holder.tvLocationOrTemperature.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLocationOnMap(locationInternalDTO, false);
                    }
                });
            }

        } else {
            holder.tvLocationOrTemperature.setText(locationInternalDTO.locationDTO.shortLocationPath);
            holder.tvUpdated.setText(activity.getString(R.string.updated) + ": " + dateStr);

            if (isEnvironmentalApplication) {
                // Phones in the environmental app hide the path view and show a separate
                // temperature and humidity container instead.
                holder.tvLocationOrTemperature.setVisibility(View.GONE);
                holder.emContainerSmallScreens.setVisibility(View.VISIBLE);
                holder.tvTempEm.setText(getTemperature(locationInternalDTO));
                // This humidity is concatenated as it is, with no rounding, so 45.678 appears as
                // 45.678%.
                holder.tvDropEm.setText(locationInternalDTO.locationDTO.humidity != null ? locationInternalDTO.locationDTO.humidity + "%" : activity.getString(R.string.not_available));
            } else {
                holder.tvLocationOrTemperature.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLocationOnMap(locationInternalDTO, false);
                    }
                });
            }

        }

        /**
         * Handle environmental
         */
        holder.rightSideContainer.setTag(locationInternalDTO);
        // A tap shows the loader and sends measurement request index 0. Request index 1 is sent
        // only inside the first reply. The row expands or collapses only after both replies, and
        // then the loader is dismissed.
        holder.rightSideContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((SearchResultsActivity) activity).showLoader(activity);

                SoapServices.getInstance().findAssetMeasurementResult(activity, locationInternalDTO.locationDTO.asset.id, 0, new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object result) {
                        MeasurementResultDTO m = new MeasurementResultDTO(result, new ExtendedSoapSerializationEnvelope());

                        // The status is mapped to a color resource. A status outside OK, WARNING
                        // and CRITICAL leaves the previous color.
                        switch (m.status) {

                            case OK:
                                temperatureTextColor = R.color.ok_color;
                                break;


                            case WARNING:
                                temperatureTextColor = R.color.medium_color;
                                break;


                            case CRITICAL:
                                temperatureTextColor = R.color.critical_color;
                                break;

                        }

                        // The second request, with index 1, sets the humidity color using the same
                        // mapping.
                        SoapServices.getInstance().findAssetMeasurementResult(activity, locationInternalDTO.locationDTO.asset.id, 1, new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(Object result) {
                                MeasurementResultDTO m = new MeasurementResultDTO(result, new ExtendedSoapSerializationEnvelope());

                                switch (m.status) {

                                    case OK:
                                        humidityTextColor = R.color.ok_color;
                                        break;


                                    case WARNING:
                                        humidityTextColor = R.color.medium_color;
                                        break;


                                    case CRITICAL:
                                        humidityTextColor = R.color.critical_color;
                                        break;

                                }

                                // Toggles the single expanded row. Tapping the expanded asset
                                // collapses it (0), and tapping any other asset expands that one
                                // instead. The id is taken from the tapped item, so it names
                                // the asset whose statuses were measured.
                                if (locationInternalDTO.locationDTO.asset.id == expendedId) {
                                    expendedId = 0;
                                } else {
                                    expendedId = locationInternalDTO.locationDTO.asset.id;
                                }

                                ((SearchResultsActivity) activity).dismissLoader();

                                // Rebinds every row, so the new expanded state and the
                                // temperature and humidity colors show.
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });

        /**
         * Fill the hidden zone
         */

        holder.tvMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen with this asset's id and the activity's current saved
                // search id and type.
                GuiManager.showMoreDetailsActivity(activity, locationInternalDTO.locationDTO.asset.id, ((SearchResultsActivity) activity).getSavedSearchId(), ((SearchResultsActivity) activity).getType());
            }
        });


        // The status container is clickable only for users with PERMISSION_EDIT_ASSET whose
        // asset's primary category name is not exactly Infants. Otherwise the listener is removed,
        // so a recycled row does not keep an old one.
        if (SharedPreferencesWrapper.getInstance().getUser().getPermissions().contains("PERMISSION_EDIT_ASSET") && !locationInternalDTO.locationDTO.asset.primaryCategory.name.equals("Infants")) {

            holder.statusContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the id of the first category together with the asset id.
                    GuiManager.showChangStatusActivity(activity, locationInternalDTO.locationDTO.asset.categories.get(0).id, locationInternalDTO.locationDTO.asset.id);
                }
            });

        } else {
            holder.statusContainer.setOnClickListener(null);
        }

        // For the expanded row this block fetches the image, shows the extra details and, on
        // tablets, loads the map.
        if (locationInternalDTO.locationDTO.asset.id == expendedId) {
            // The image view stays hidden until an image arrives, so a recycled row never shows
            // the previous asset's picture.
            holder.ivAssetImage.setVisibility(View.GONE);

            SoapServices.getInstance().retrieveAssetImage(activity, locationInternalDTO.locationDTO.asset.id, new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    ImageResizeResultDTO r = new ImageResizeResultDTO(result, new ExtendedSoapSerializationEnvelope());

                    // The holder may have been rebound to another item before the reply came.
                    // Comparing the container's tag with this item by identity drops images meant
                    // for that earlier bind.
                    if (r.image != null && holder.rightSideContainer.getTag() == locationInternalDTO) {
                        // Image data arrives as Base64 text and is decoded into bytes for Glide.
                        byte[] raw = Base64.decode(r.image.data, Base64.DEFAULT);
                        holder.ivAssetImage.setVisibility(View.VISIBLE);

                        Glide.with(holder.itemView.getContext())
                                .asBitmap()
                                .load(raw)
                                .into(holder.ivAssetImage);
                    }
                }
            });

            if (locationInternalDTO.locationDTO.asset.assetBusinessStatus != null) {
                holder.tvStatus.setText(locationInternalDTO.locationDTO.asset.assetBusinessStatus.name);
            }

            // A rotation of 180 degrees marks the arrow as expanded. The collapsed branch below
            // sets it back to 0.
            holder.ivArrow.setRotation(180);
            holder.extraDetailsContainer.setVisibility(View.VISIBLE);

            if (isTablet) {

                if (locationInternalDTO.locationDTO.asset.attachedTags != null && locationInternalDTO.locationDTO.asset.attachedTags.size() > 0) {
                    // Shows the device id of the first attached tag.
                    holder.tvTagId.setText(locationInternalDTO.locationDTO.asset.attachedTags.get(0).deviceId);
                } else {
                    holder.tvTagId.setText(activity.getString(R.string.not_available));
                }

                // A view can have only one parent, so the shared GIF is removed from the previous
                // row's container first. It starts hidden until setNearMePoint finds the device on
                // this map.
                if (nearMeGif.getParent() != null) {
                    ((RelativeLayout) nearMeGif.getParent()).removeView(nearMeGif);
                }
                nearMeGif.setVisibility(View.GONE);
                holder.mapContainer.addView(nearMeGif);

                holder.mapView.setMinimumDpi(5);
                setMap(holder, locationInternalDTO);
            }

        } else {
            // Collapsed rows hide the details. The image request and map load are skipped for
            // them.
            holder.extraDetailsContainer.setVisibility(View.GONE);
            holder.ivArrow.setRotation(0);
        }


    }

    @Override
    public int getItemCount() {
        // Returns the size of the list given to the constructor.
        return items.size();
    }

    // (4) PRIVATE METHODS

    /**
     * Get the temperature according to the user settings
     * and format it properly.
     *
     * @param locationInternalDTO
     * @return String
     */
    private String getTemperature(LocationInternalDTO locationInternalDTO) {

        // One decimal followed by the unit sign. For example, a Fahrenheit value of 72.46 gives
        // 72.5℉, and KELVIN uses the Kelvin sign. Any other unit reads the Celsius value. If the
        // chosen unit has no value, the text is not_available.
        if (userTemperature.equals("FAHRENHEIT")) {
            return (locationInternalDTO.locationDTO.tempFahrenheit != null ? String.format("%.01f", locationInternalDTO.locationDTO.tempFahrenheit) + "\u2109" : activity.getString(R.string.not_available)) + "";

        } else if (userTemperature.equals("KELVIN")) {
            return (locationInternalDTO.locationDTO.tempKelvin != null ? String.format("%.01f", locationInternalDTO.locationDTO.tempKelvin) + "\u212a" : activity.getString(R.string.not_available)) + "";

        } else {
            return (locationInternalDTO.locationDTO.tempCelsius != null ? String.format("%.01f", locationInternalDTO.locationDTO.tempCelsius) + "\u2103" : activity.getString(R.string.not_available)) + "";
        }

    }

    /**
     * Get the map and place the assets on it
     *
     * @param holder
     * @param locationInternalDTO
     */
    private void setMap(final MyViewHolder holder, final LocationInternalDTO locationInternalDTO) {

        // Returns when the activity is not in the foreground or another map load is running. That
        // bind then gets no map, and the row's map view keeps whatever it showed before.
        if (!SearchResultsActivity.isForeground || mapInProgress) {
            return;
        }

        mapInProgress = true;

        // A list with one item, so only this asset is passed to MapsManager with the map.
        final ArrayOfLocationInternalDTO locations = new ArrayOfLocationInternalDTO();
        locations.add(locationInternalDTO);

        // The id is stored in the field and also used for the cache lookup.
        mapId = locationInternalDTO.locationDTO.map.id;
        mMapDTO = MapsManager.getInstance().getMapDTO(mapId);

        // Cached path: the bitmap is decoded and the zones drawn on background tasks, then the
        // image is shown centered on the asset.
        if (mMapDTO != null) {
            holder.progressBar.setVisibility(View.VISIBLE);
            // THREAD_POOL_EXECUTOR runs these tasks alongside other AsyncTasks instead of queuing
            // them on the single serial executor.
            new DecodeMapBitmapTask(activity, mMapDTO, new IOnPostExecute() {
                @Override
                public void onPostExecute(MapDTO mapDTO, Bitmap bitmap) {
                    // Zones are drawn on the decoded bitmap by a second task, which starts only
                    // after decoding has finished.
                    new DrawZonesTask(activity, bitmap, mapDTO, new IOnPostExecute() {
                        @Override
                        public void onPostExecute(MapDTO mapDTO, Bitmap bitmap) {
                            holder.mapView.setImage(ImageSource.bitmap(bitmap));
                            MapsManager.getInstance().putAssetsAndZoneNamesOnMap(locations, mMapDTO);

                            // Converts the asset's integer point into map image coordinates so the
                            // view can center on it.
                            PointF assetPoint = MapsManager.getInstance().getCoordinate(locationInternalDTO.locationDTO.point.x.intValue(), locationInternalDTO.locationDTO.point.y.intValue(), mMapDTO);

                            holder.mapView.setCenterPoint(assetPoint);

                            setNearMePoint(locationInternalDTO.locationDTO.map.name, holder);

                            holder.progressBar.setVisibility(View.GONE);

                            // Cleared only at the end of this chain, so any setMap call made
                            // before then returns early.
                            mapInProgress = false;
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            ((SearchResultsActivity) activity).showLoader(activity);

            // Uncached path: fetch the map, build its MapDTO, fetch its zones, cache the result,
            // then decode and draw. Each step starts inside the callback of the step before. This
            // path shows the activity loader instead of the row's progress bar, and it does not
            // center the view on the asset.
            SoapServices.getInstance().findMapById(activity, mapId, new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    new GenerateMapDtoTask(activity, result, new IOnPostExecute() {
                        @Override
                        public void onPostExecute(final MapDTO mapDTO, Bitmap bitmap) {
                            // The field is set before the zones are fetched, so the later
                            // callbacks and onNearMePointMove use the new map.
                            mMapDTO = mapDTO;

                            SoapServices.getInstance().findZonesByMapId(activity, mMapDTO.id, new SoapServices.SoapInterface() {
                                @Override
                                public void onFinish(Object result) {
                                    ArrayOfZoneDTO zones = new ArrayOfZoneDTO(result, new ExtendedSoapSerializationEnvelope());
                                    mMapDTO.zones = zones;
                                    // Cached only after the zones are attached, so the next setMap
                                    // for this map id takes the cached path.
                                    MapsManager.getInstance().addMapDTOToCache(mMapDTO.id, mMapDTO);

                                    new DecodeMapBitmapTask(activity, mMapDTO, new IOnPostExecute() {
                                        @Override
                                        public void onPostExecute(MapDTO mapDTO, Bitmap bitmap) {
                                            new DrawZonesTask(activity, bitmap, mMapDTO, new IOnPostExecute() {
                                                @Override
                                                public void onPostExecute(MapDTO mapDTO, Bitmap bitmap) {
                                                    holder.mapView.setImage(ImageSource.bitmap(bitmap));
                                                    MapsManager.getInstance().putAssetsAndZoneNamesOnMap(locations, mapDTO);

                                                    setNearMePoint(locationInternalDTO.locationDTO.map.name, holder);

                                                    // The guard is cleared and the loader dismissed
                                                    // together at the end of the chain.
                                                    mapInProgress = false;
                                                    ((SearchResultsActivity) activity).dismissLoader();
                                                }
                                            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                        }
                                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                }
                            });
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });

        }

        /**
         * Enable center map functionality
         */
        holder.ivCenterMap.setOnClickListener(new View.OnClickListener() {
            // Set only when setMap passes its guard. It recenters this row's map view.
            @Override
            public void onClick(View v) {
                holder.mapView.centerMap();
            }
        });
    }

    /**
     * Set the guy point on the map
     *
     * @param mapName
     * @param holder
     */
    private void setNearMePoint(final String mapName, final MyViewHolder holder) {

        // Remembers this row's map view for onNearMePointMove, even when no WiFi address is known.
        mapViewHolder = holder.mapView;

        // Nothing is requested when no WiFi address is stored. The address is upper-cased before
        // the lookup.
        if (!SettingsManager.getInstance().getWifiAddress().isEmpty()) {

            SoapServices.getInstance().findTagCurrentLocation(activity, SettingsManager.getInstance().getWifiAddress().toUpperCase(), new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    // The reply is ignored if the activity is no longer in the foreground by then.
                    if (SearchResultsActivity.isForeground) {

                        nearMeLocation = new LocationDTO(result, new ExtendedSoapSerializationEnvelope());

                        // The device marker is shown only when its map name equals this row's map
                        // name. Otherwise the GIF is hidden and the listener removed, so the view
                        // stops reporting moves.
                        if (nearMeLocation != null && nearMeLocation.map != null && nearMeLocation.map.name.equals(mapName)) {
                            nearMeGif.setVisibility(View.VISIBLE);

                            // Registering the adapter lets this map view call onNearMePointMove.
                            holder.mapView.setNearMeListener(SearchResultsAdapter.this);
                            holder.mapView.invalidate();
                        } else {
                            nearMeGif.setVisibility(View.INVISIBLE);

                            holder.mapView.setNearMeListener(null);
                        }
                    }
                }
            });
        }

    }

    /**
     * Guy point move callback
     */
    @Override
    public void onNearMePointMove() {

        // Needs the device location, a map and a registered map view. If any of them is missing,
        // the GIF stays where it is.
        if (nearMeLocation == null || mMapDTO == null || mapViewHolder == null) {
            return;
        }

        // Pixel offsets subtracted from the on-screen point. For example, a point at view position
        // (300, 200) puts the GIF's top-left corner at (272, 160).
        Float xOffset = 28f;
        Float yOffset = 40f;
        // The device point is converted to map source coordinates, then sourceToViewCoord maps it
        // to the current on-screen position, which changes with pan and zoom.
        PointF assetPoint = MapsManager.getInstance().getCoordinate(nearMeLocation.point.x.intValue(), nearMeLocation.point.y.intValue(), mMapDTO);
        PointF point = mapViewHolder.sourceToViewCoord(assetPoint);

        xOffset = point.x - xOffset;
        yOffset = point.y - yOffset;

        nearMeGif.setX(xOffset);
        nearMeGif.setY(yOffset);
    }

    /**
     * Open location on map once the user clicks
     * on the LOCATION
     *
     * @param locationInternalDTO
     * @param withGetHighLevel
     */
    private void openLocationOnMap(LocationInternalDTO locationInternalDTO, boolean withGetHighLevel) {

        // Passes the asset id, the activity's saved search id, type and search key, and the flag.
        GuiManager.showMapActivity(activity, locationInternalDTO.locationDTO.asset.id, ((SearchResultsActivity) activity).getSavedSearchId(), ((SearchResultsActivity) activity).getType(),
                ((SearchResultsActivity) activity).getSearchKey(), withGetHighLevel);

    }

    /**
     * Exposes the map-load guard so code outside the adapter can check it.
     */
    public boolean isMapInProgress() {
        return mapInProgress;
    }

    /**
     * Clearing the guard from outside lets the next setMap call start a load even if a chain never
     * finished.
     */
    public void setMapInProgress(boolean mapInProgress) {
        this.mapInProgress = mapInProgress;
    }

    /**
     * Looks up every row view once per holder, so binds do not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAssetName;
        public TextView tvLocationOrTemperature;
        public TextView tvLocation2;
        public TextView tvDrop;
        public TextView tvDropEm; // Environmental monitoring
        public TextView tvBattery;
        public TextView tvAssetId; // Hidden section
        public TextView tvDescription; // Hidden section
        public TextView tvSerialNumber; // Hidden section
        public TextView tvHumidity;
        public TextView tvTagId; // Hidden section
        public TextView tvTemp;
        public TextView tvTempEm;
        public TextView tvCategory;
        public TextView tvUpdated;
        public TextView tvMoreDetails; // Hidden section
        public TextView tvStatus;
        public ImageView ivMain;
        public ImageView ivAssetImage; // Hidden section
        public ImageView ivStatus;
        public ImageView ivArrow;
        public ImageView ivClock;
        public ImageView ivCenterMap;
        public ImageView ivBattery;
        public LinearLayout extraDetailsContainer;
        public LinearLayout statusContainer; // Hidden section
        public LinearLayout emContainerSmallScreens; // Hidden section
        public LinearLayout rightSideContainer;
        public RelativeLayout humidityContainer;
        public RelativeLayout mapContainer; // Hidden section
        public ProgressBar progressBar;
        public ImageView ivNearMe;
        public Bitmap assetImageBitmap;
        public MapView mapView; // Hidden section
        public ColorStateList tvTempDefaultColors;
        public ColorStateList tvDropDefaultColors;

        public MyViewHolder(View view) {
            super(view);

            tvAssetName = (TextView) view.findViewById(R.id.tvAssetName);
            tvLocationOrTemperature = (TextView) view.findViewById(R.id.tvLocationOrTemperature);
            tvLocation2 = (TextView) view.findViewById(R.id.tvLocation2);
            tvDrop = (TextView) view.findViewById(R.id.tvDrop);
            tvDropEm = (TextView) view.findViewById(R.id.tvDropEm);
            tvBattery = (TextView) view.findViewById(R.id.tvBattery);
            tvAssetId = (TextView) view.findViewById(R.id.tvAssetId);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            tvSerialNumber = (TextView) view.findViewById(R.id.tvSerialNumber);
            tvHumidity = (TextView) view.findViewById(R.id.tvHumidity);
            tvTagId = (TextView) view.findViewById(R.id.tvTagId);
            tvTemp = (TextView) view.findViewById(R.id.tvTemp);
            tvTempEm = (TextView) view.findViewById(R.id.tvTempEm);
            tvCategory = (TextView) view.findViewById(R.id.tvCategory);
            tvUpdated = (TextView) view.findViewById(R.id.tvUpdated);
            tvMoreDetails = (TextView) view.findViewById(R.id.tvMoreDetails);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            ivMain = (ImageView) view.findViewById(R.id.ivMain);
            ivAssetImage = (ImageView) view.findViewById(R.id.ivAssetImage);
            ivStatus = (ImageView) view.findViewById(R.id.ivStatus);
            ivArrow = (ImageView) view.findViewById(R.id.ivArrow);
            ivClock = (ImageView) view.findViewById(R.id.ivClock);
            ivCenterMap = (ImageView) view.findViewById(R.id.ivCenterMap);
            ivBattery = (ImageView) view.findViewById(R.id.ivBattery);
            extraDetailsContainer = (LinearLayout) view.findViewById(R.id.extraDetailsContainer);
            statusContainer = (LinearLayout) view.findViewById(R.id.statusContainer);
            emContainerSmallScreens = (LinearLayout) view.findViewById(R.id.emContainerSmallScreens);
            rightSideContainer = (LinearLayout) view.findViewById(R.id.rightSideContainer);
            humidityContainer = (RelativeLayout) view.findViewById(R.id.humidityContainer);
            mapContainer = (RelativeLayout) view.findViewById(R.id.mapContainer);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            ivNearMe = (ImageView) view.findViewById(R.id.ivNearMe);
            mapView = (MapView) view.findViewById(R.id.mapView);
            // Captures the layout's original text colors before any bind changes them, so rows
            // other than the expanded one can be reset to them.
            tvTempDefaultColors = tvTemp.getTextColors();
            tvDropDefaultColors = tvDrop.getTextColors();

        }
    }
}
