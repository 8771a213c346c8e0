/*
 * Shows a details panel for one asset on the map screen, filled by a chain of SOAP calls.
 * populateAssetDetails looks for the asset's NEW events from the last day, keeps the one with the
 * highest priority (newest among equals) in relevantEvent, then calls getAssetDetails. That method
 * fetches two measurement results to pick the temperature and humidity text colors, then fetches
 * the asset's current location and rebuilds moreDetailsContainer one row at a time through addRow.
 * Each request starts inside the previous one's callback, so relevantEvent and both colors are set
 * before any row is built. The date format df must be set in onCreateView before the chain starts.
 */
package com.jalriza.locator.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalriza.locator.R;
import com.jalriza.locator.activities.MapActivity;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.TextAreaField;
import com.jalriza.locator.models.soap.ArrayOfEventDTO;
import com.jalriza.locator.models.soap.AssetCustomPropertyDTO;
import com.jalriza.locator.models.soap.CustPropValueDTO;
import com.jalriza.locator.models.soap.Enums;
import com.jalriza.locator.models.soap.EventDTO;
import com.jalriza.locator.models.soap.EventEntitiesLayout;
import com.jalriza.locator.models.soap.EventQueryResultDTO;
import com.jalriza.locator.models.soap.EventSearchCriteriaDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.LocationInternalDTO;
import com.jalriza.locator.models.soap.MeasurementResultDTO;
import com.jalriza.locator.models.soap.QueryDTO;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Keeps the asset id and the values handed from one callback of the request chain to the next;
 * date and result are scratch fields used while formatting DATE custom properties.
 */
public class AssetDetailsFragment extends Fragment {
    private TextView tvLastUpdate;
    private ImageView ivClose;
    /**
     * Set from the fragment arguments in onCreateView and changed later through updateAssetId.
     */
    public long assetId;
    /**
     * Color resource id chosen from the first measurement result; it stays 0, which addRow treats
     * as no color, until a status matches, and keeps its previous value when the status matches
     * none of the three cases.
     */
    private int temperatureTextColor;
    private int humidityTextColor;
    private LinearLayout moreDetailsContainer;
    /**
     * Built from the user's settings in onCreateView; every date shown in the panel is formatted
     * with it.
     */
    private SimpleDateFormat df = null;
    private Date date = null;
    private String result = null;
    /**
     * Event shown in the Event row, or null when the last search found none.
     */
    private EventDTO relevantEvent;

    /**
     * Cast and store views in the global variables
     *
     * @param view is a parent view
     */
    private void findViews(View view) {
        moreDetailsContainer = (LinearLayout) view.findViewById(R.id.moreDetailsContainer);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        tvLastUpdate = (TextView) view.findViewById(R.id.tvLastUpdate);
    }

    /**
     * @return a new instance of fragment
     */
    public static AssetDetailsFragment newInstance(long assetId) {
        AssetDetailsFragment fragment = new AssetDetailsFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView, which falls back to 0 when it is
        // absent.
        args.putLong("assetId", assetId);
        fragment.setArguments(args);
        return fragment;
    }

    public AssetDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_details, container, false);
        findViews(view);

        assetId = getArguments().getLong("assetId", 0);
        // Must be assigned before populateAssetDetails, because the callbacks format dates with
        // df.
        df = Util.getDateFormatAndOffset(SharedPreferencesWrapper.getInstance().getUser()).getSimpleDateFormat();

        // Starts the asynchronous chain; the rows appear only once the last response arrives.
        populateAssetDetails();

        // The cast assumes the hosting activity is a MapActivity, which also provides
        // hideAssetDetails.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MapActivity) getActivity()).hideAssetDetails();
            }
        });

        return view;
    }

    /**
     * Reloads only when the id actually changes, so selecting the same asset again keeps the
     * current rows without new requests.
     */
    public void updateAssetId(long assetId) {
        if (this.assetId != assetId) {
            this.assetId = assetId;
            populateAssetDetails();
        }
    }

    /**
     * Finds the event to show for the current asset, then hands over to getAssetDetails on both
     * the empty and the non-empty path.
     */
    private void populateAssetDetails() {
        EventSearchCriteriaDTO request = new EventSearchCriteriaDTO();
        request.assetId = assetId;
        request.eventStatus = Enums.EventStatusDTO.NEW;
        Calendar cal = Calendar.getInstance();
        // The search covers the last 24 hours: a call at 10:00 asks for events created since 10:00
        // the previous day.
        cal.add(Calendar.DATE, -1);
        request.fromDate = cal.getTime();

        EventEntitiesLayout eventEntitiesLayout = new EventEntitiesLayout();
        // The chained assignment sets both flags to false in one statement.
        eventEntitiesLayout.fetchAsset = eventEntitiesLayout.fetchCorrectiveAction = false;
        eventEntitiesLayout.fetchEventSpec = true;
        eventEntitiesLayout.fetchMap = true;
        eventEntitiesLayout.fetchZones = true;

        QueryDTO queryDTO = new QueryDTO();
        // Only the first page of up to 25 events is received, so an event beyond it can't be
        // chosen.
        queryDTO.pageNo = 1;
        queryDTO.pageSize = 25;

        SoapServices.getInstance().findEventsBySearchCriteria(getActivity(), request, queryDTO, eventEntitiesLayout, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object response) {
                EventQueryResultDTO eventQueryResultDTO = new EventQueryResultDTO(response, new ExtendedSoapSerializationEnvelope());
                ArrayOfEventDTO events = eventQueryResultDTO.events;
                // Clearing relevantEvent keeps an event of the previously shown asset from
                // appearing, and the details still load with no Event row.
                if (events == null || events.size() <= 0) {
                    relevantEvent = null;
                    getAssetDetails();
                    return;
                }
                Collections.sort(events, new Comparator<EventDTO>() {
                    @Override
                    public int compare(EventDTO o1, EventDTO o2) {
                        // Sorts descending by the priority enum's declaration order, so the
                        // constant declared last comes first.
                        return o2.eventSpec.priority.compareTo(o1.eventSpec.priority);
                    }
                });
                // The first element now holds the top priority; every event sharing it is
                // collected. For priorities declared as LOW, HIGH and events [HIGH, HIGH, LOW],
                // sameItems gets both HIGH events.
                Enums.EventPriorityDTO currentPriority = events.get(0).eventSpec.priority;
                ArrayOfEventDTO sameItems = new ArrayOfEventDTO();
                for (int i = 0; i < events.size(); i++) {
                    EventDTO eventDTO = events.get(i);
                    if (eventDTO.eventSpec.priority == currentPriority) {
                        sameItems.add(eventDTO);
                    }
                }

                Collections.sort(sameItems, new Comparator<EventDTO>() {
                    @Override
                    public int compare(EventDTO o1, EventDTO o2) {
                        // Newest first by dateCreated, so relevantEvent becomes the most recent
                        // event of the top priority.
                        return o2.dateCreated.compareTo(o1.dateCreated);
                    }
                });
                relevantEvent = sameItems.get(0);
                getAssetDetails();
            }
        });
    }

    private void getAssetDetails() {
        // The third argument selects which measurement is fetched; the result of 0 sets the
        // temperature color and the result of 1 the humidity color.
        SoapServices.getInstance().findAssetMeasurementResult(getActivity(), assetId, 0, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object response) {
                MeasurementResultDTO tempResult = new MeasurementResultDTO(response, new ExtendedSoapSerializationEnvelope());
                // OK, WARNING and CRITICAL map to the ok, medium and critical colors; any other
                // status leaves the earlier color in place.
                switch (tempResult.status) {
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
                // Started only after the first measurement has returned, so the requests run one
                // after another.
                SoapServices.getInstance().findAssetMeasurementResult(getActivity(), assetId, 1, new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object response) {
                        MeasurementResultDTO humidityResult = new MeasurementResultDTO(response, new ExtendedSoapSerializationEnvelope());
                        switch (humidityResult.status) {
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
                        SoapServices.getInstance().findAssetCurrentLocation(getActivity(), assetId, new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(Object response) {
                                // By the time the last response arrives the fragment may have left
                                // its activity; then nothing is drawn, because getString and
                                // addRow need the activity.
                                if (getActivity() != null) {

                                    LocationInternalDTO locationInternalDTO = new LocationInternalDTO(response, new ExtendedSoapSerializationEnvelope());
                                    String strDate = df.format(locationInternalDTO.locationDTO.dateCreated);
                                    tvLastUpdate.setText(getString(R.string.updated) + ": " + strDate);
                                    // Removes the previous rows so that a reload replaces the
                                    // panel instead of appending to it.
                                    moreDetailsContainer.removeAllViews();

                                    // Name
                                    TextAreaField field = new TextAreaField();
                                    field.setFieldName(getString(R.string.name));
                                    field.setFieldValue(locationInternalDTO.locationDTO.asset.name);
                                    addRow(field);

                                    if (relevantEvent != null) {
                                        String strEventDate = df.format(relevantEvent.dateCreated);
                                        TextAreaField eventField = new TextAreaField();
                                        eventField.setFieldName(getString(R.string.event));
                                        // Built as the event name, its priority name in
                                        // parentheses, then "@", the short location path, the
                                        // localized word for "on" and the formatted event date.
                                        eventField.setFieldValue(relevantEvent.eventSpec.name + " (" + relevantEvent.eventSpec.priority.name() + ")" + " @ " + locationInternalDTO.locationDTO.shortLocationPath + " " + getString(R.string.on) + " " + strEventDate);
                                        if (relevantEvent.eventSpec.eventType.icon != null) {
                                            eventField.setImage_url(relevantEvent.eventSpec.eventType.icon);
                                        }
                                        addRow(eventField);
                                    }

                                    // ID
                                    if (locationInternalDTO.locationDTO.asset.applicationId != null) {
                                        TextAreaField assetId = new TextAreaField();
                                        assetId.setFieldName(getString(R.string.id));
                                        assetId.setFieldValue(locationInternalDTO.locationDTO.asset.applicationId);
                                        addRow(assetId);
                                    }

                                    // Serial ID
                                    if (locationInternalDTO.locationDTO.asset.serialNo != null) {
                                        TextAreaField serialId = new TextAreaField();
                                        serialId.setFieldName(getString(R.string.serial_id));
                                        serialId.setFieldValue(locationInternalDTO.locationDTO.asset.serialNo);
                                        addRow(serialId);
                                    }

                                    // Category
                                    TextAreaField categoryField = new TextAreaField();
                                    categoryField.setFieldName(getString(R.string.category));
                                    categoryField.setFieldValue(locationInternalDTO.locationDTO.asset.primaryCategory.name);
                                    categoryField.setImage_url(locationInternalDTO.locationDTO.asset.primaryCategory.icon);
                                    addRow(categoryField);

                                    // Status
                                    if (locationInternalDTO.locationDTO.asset.assetBusinessStatus != null) {
                                        TextAreaField statusField = new TextAreaField();
                                        statusField.setFieldName(getString(R.string.status));
                                        statusField.setFieldValue(locationInternalDTO.locationDTO.asset.assetBusinessStatus.name);
                                        statusField.setImage_url(locationInternalDTO.locationDTO.asset.assetBusinessStatus.icon);
                                        addRow(statusField);
                                    }

                                    // Location
                                    TextAreaField locationField = new TextAreaField();
                                    locationField.setFieldName(getString(R.string.location));
                                    locationField.setFieldValue(locationInternalDTO.locationDTO.fullLocationPath);
                                    addRow(locationField);

                                    // Temperature
                                    String temperatureUnit = SharedPreferencesWrapper.getInstance().getUser().getTemperatureUnit();

                                    if (temperatureUnit.equals("FAHRENHEIT")) {
                                        if (locationInternalDTO.locationDTO.tempFahrenheit != null) {
                                            TextAreaField temperatureField = new TextAreaField();
                                            temperatureField.setFieldName(getString(R.string.temperature));
                                            // "%.01f" keeps one decimal, e.g. 72.46 becomes
                                            // "72.5", and uses the default locale, so the
                                            // separator may be a comma.
                                            temperatureField.setFieldValue(String.format("%.01f", locationInternalDTO.locationDTO.tempFahrenheit) + "\u2109");
                                            temperatureField.setColor(temperatureTextColor);
                                            addRow(temperatureField);
                                        }
                                    } else if (temperatureUnit.equals("KELVIN")) {
                                        if (locationInternalDTO.locationDTO.tempKelvin != null) {
                                            TextAreaField temperatureField = new TextAreaField();
                                            temperatureField.setFieldName(getString(R.string.temperature));
                                            temperatureField.setFieldValue(String.format("%.01f", locationInternalDTO.locationDTO.tempKelvin) + "\u212a");
                                            temperatureField.setColor(temperatureTextColor);
                                            addRow(temperatureField);
                                        }
                                    } else {
                                        if (locationInternalDTO.locationDTO.tempCelsius != null) {
                                            TextAreaField temperatureField = new TextAreaField();
                                            temperatureField.setFieldName(getString(R.string.temperature));
                                            temperatureField.setFieldValue(String.format("%.01f", locationInternalDTO.locationDTO.tempCelsius) + "℃");
                                            temperatureField.setColor(temperatureTextColor);
                                            addRow(temperatureField);
                                        }
                                    }

                                    // Humidity
                                    if (locationInternalDTO.locationDTO.humidity != null) {
                                        TextAreaField humidityField = new TextAreaField();
                                        humidityField.setFieldName(getString(R.string.humidity));
                                        // Formatted like the temperature, e.g. 45.26 becomes
                                        // "45.3%", and colored by the second measurement result.
                                        humidityField.setFieldValue(String.format("%.01f", locationInternalDTO.locationDTO.humidity) + "%");
                                        humidityField.setColor(humidityTextColor);
                                        addRow(humidityField);
                                    }

                                    // Telemetry
                                    if (locationInternalDTO.locationDTO.telemetry != null) {
                                        TextAreaField telemetryField = new TextAreaField();
                                        telemetryField.setFieldName(getString(R.string.telemetry));
                                        telemetryField.setFieldValue(locationInternalDTO.locationDTO.telemetry);
                                        addRow(telemetryField);
                                    }


                                    // Only the first attached tag is shown.
                                    if (locationInternalDTO.locationDTO.asset.attachedTags.size() > 0) {
                                        // Tag ID
                                        TextAreaField tagIdField = new TextAreaField();
                                        tagIdField.setFieldName(getString(R.string.tag_id));
                                        tagIdField.setFieldValue(locationInternalDTO.locationDTO.asset.attachedTags.get(0).deviceId);
                                        addRow(tagIdField);

                                        // Battery Status
                                        TextAreaField batteryStatusField = new TextAreaField();
                                        batteryStatusField.setFieldName(getString(R.string.battery_status));
                                        // The remaining capacity percentage is preferred and the
                                        // status name is the fallback, but the row is added only
                                        // when batteryStatus is set, so a capacity without a
                                        // status shows no battery row.
                                        if (locationInternalDTO.locationDTO.asset.attachedTags.get(0).remainingBatteryCapacity != null) {
                                            batteryStatusField.setFieldValue(String.format("%.01f", locationInternalDTO.locationDTO.asset.attachedTags.get(0).remainingBatteryCapacity) + "%");
                                        } else {
                                            if (locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus != null)
                                                batteryStatusField.setFieldValue(locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus.name());
                                        }
                                        if (locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus != null) {
                                            // The status picks both the drawable and the color; a
                                            // value other than LOW, MEDIUM or HIGH adds the row
                                            // without an icon or color.
                                            switch (locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus) {
                                                case LOW:
                                                    batteryStatusField.setImageResource(R.drawable.battery_low);
                                                    batteryStatusField.setColor(R.color.critical_color);
                                                    break;
                                                case MEDIUM:
                                                    batteryStatusField.setImageResource(R.drawable.battery_med);
                                                    batteryStatusField.setColor(R.color.medium_color);
                                                    break;
                                                case HIGH:
                                                    batteryStatusField.setImageResource(R.drawable.battery_high);
                                                    batteryStatusField.setColor(R.color.ok_color);
                                                    break;
                                            }
                                            addRow(batteryStatusField);
                                        }
                                    }

                                    // Custom properties
                                    if (locationInternalDTO.locationDTO.asset.customProperties != null) {
                                        for (int i = 0; i < locationInternalDTO.locationDTO.asset.customProperties.size(); i++) {
                                            AssetCustomPropertyDTO customProperty = locationInternalDTO.locationDTO.asset.customProperties.get(i);
                                            // Hidden definitions are skipped; a property with no
                                            // value shows the definition's default value.
                                            if (!customProperty.custPropDef.invisible) {
                                                TextAreaField customPropertyField = new TextAreaField();
                                                customPropertyField.setFieldName(customProperty.custPropDef.name);
                                                if (customProperty.custPropValue != null) {
                                                    customPropertyField.setFieldValue(customProperty.custPropValue);
                                                } else {
                                                    customPropertyField.setFieldValue(customProperty.custPropDef.defaultValue);
                                                }
                                                // A DATE value is read as epoch milliseconds, e.g.
                                                // "86400000" is one day after the epoch. A
                                                // non-numeric value throws NumberFormatException.
                                                if (customProperty.custPropDef.type == Enums.CustPropDefTypeDTO.DATE && customPropertyField.getFieldValue() != null) {
                                                    date = new Date(Long.parseLong(customPropertyField.getFieldValue()));
                                                    result = df.format(date);
                                                    customPropertyField.setFieldValue(result);
                                                }
                                                // The icon comes from the definition value that
                                                // equals the shown text, compared after any DATE
                                                // formatting; if several values match, the last
                                                // one's icon is used.
                                                if (customProperty.custPropDef.values != null) {
                                                    for (int j = 0; j < customProperty.custPropDef.values.size(); j++) {
                                                        CustPropValueDTO custPropValue = customProperty.custPropDef.values.get(j);
                                                        if (custPropValue.value.equals(customPropertyField.getFieldValue())) {
                                                            customPropertyField.setImage_url(custPropValue.icon);
                                                        }
                                                    }
                                                }
                                                addRow(customPropertyField);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Inflates one title/value row, applies the field's color and icon, and appends it to
     * moreDetailsContainer, so the rows appear in the order of the calls; it needs the fragment to
     * be attached to its activity.
     */
    private void addRow(TextAreaField textAreaField) {
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.text_field_unit, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvValue = (TextView) v.findViewById(R.id.tvValue);
        RelativeLayout rlImageContainer = (RelativeLayout) v.findViewById(R.id.imageContainer);
        ImageView iv = (ImageView) v.findViewById(R.id.ivMain);
        ImageView ivBatteryStatus = (ImageView) v.findViewById(R.id.ivBatteryStatus);
        tvTitle.setText(textAreaField.getFieldName());
        if (textAreaField.getFieldValue() != null) {
            // Turns the "&deg;C" text in values into the Celsius sign before display.
            tvValue.setText(textAreaField.getFieldValue().replace("&deg;C", "℃"));
            // A color of 0 means no color was set; any positive resource id is resolved and
            // applied.
            if (textAreaField.getColor() > 0)
                tvValue.setTextColor(getResources().getColor(textAreaField.getColor()));
        }
        if (textAreaField.getImage_url() != null) {
            rlImageContainer.setVisibility(View.VISIBLE);
            ((MapActivity) getActivity()).setIcon(textAreaField.getImage_url(), iv);
        }
        // A drawable resource, used for the battery row, shows ivBatteryStatus and hides the URL
        // image view.
        if (textAreaField.getImageResource() != 0) {
            rlImageContainer.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            ivBatteryStatus.setVisibility(View.VISIBLE);
            ivBatteryStatus.setImageResource(textAreaField.getImageResource());
        }
        moreDetailsContainer.addView(v);
    }
}
