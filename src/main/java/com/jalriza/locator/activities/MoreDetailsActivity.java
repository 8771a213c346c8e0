/*
 * Shows a details screen for one asset as a vertical list of label/value rows. prepareView reads
 * the asset id, saved search id and type from the launching intent. populateAssetDetails then asks
 * the SOAP service for the asset's new events from the last day and keeps one of them in
 * relevantEvent. getAssetDetails chains three more requests, each started from the previous
 * callback: two measurement results that pick the temperature and humidity colors, then the
 * current location, whose callback clears the container and adds the rows through addRow. Because
 * of this nesting, relevantEvent, both colors and df are all set before any row is built.
 */
package com.jalriza.locator.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityMoreDetailsBinding;
import com.jalriza.locator.managers.GuiManager;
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
import com.jalriza.locator.models.soap.TagDTO;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class MoreDetailsActivity extends BaseActivity<ActivityMoreDetailsBinding> {


    /**
     * Date format for the current user. It is set in prepareView and used inside the service
     * callbacks, so it must be assigned before populateAssetDetails starts the first request.
     */
    private SimpleDateFormat df = null;
    /**
     * The event chosen by populateAssetDetails. It stays null when the search returns no events,
     * and then no event row is added.
     */
    private EventDTO relevantEvent;
    /**
     * Filled by the location callback and read right after to build the rows.
     */
    LocationInternalDTO locationInternalDTO;
    private long assetId;
    /**
     * Passed on with type and assetId when the location row opens the map screen.
     */
    private long savedSearchId = 0;
    private int type;
    /**
     * Used only as scratch values, together with result below, while a DATE custom property is
     * converted for display.
     */
    private Date date = null;
    private String result = null;
    /**
     * Color resource ids chosen from the measurement statuses, together with humidityTextColor
     * below. They stay 0 if a status matches none of OK, WARNING or CRITICAL, and addRow then
     * keeps the default text color.
     */
    private int temperatureTextColor;
    private int humidityTextColor;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply edge-to-edge padding
        if (Build.VERSION.SDK_INT >= 35) {
            // Scales 40 by the screen density and rounds to the nearest whole pixel. With density
            // 2.75, 40 * 2.75 + 0.5 = 110.5, which the cast truncates to 110. The top and bottom
            // get the same padding and the sides get none.
            int paddingPixel = 40;
            float density = this.getResources().getDisplayMetrics().density;
            int paddingDp = (int)(paddingPixel * density + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, paddingDp, 0, paddingDp);
        }
    }

    @Override
    protected ActivityMoreDetailsBinding bindLayout(LayoutInflater inflater) {
        return ActivityMoreDetailsBinding.inflate(inflater);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        this.manageNavigationDrawer(this);

        df = Util.getDateFormatAndOffset(SharedPreferencesWrapper.getInstance().getUser()).getSimpleDateFormat();
        // A missing extra reads as 0, for the saved search id, the asset id and the type alike.
        this.savedSearchId = this.getIntent().getLongExtra(Consts.SAVED_SEARCH_ID, 0);

        assetId = this.getIntent().getLongExtra(Consts.ASSET_ID, 0);
        this.type = this.getIntent().getIntExtra(Consts.TYPE, 0);

        // Must come last, because it needs assetId and df set above.
        populateAssetDetails();
    }

    private void populateAssetDetails() {
        //pick the most recent event among those with the highest priority
        EventSearchCriteriaDTO eventSearchCriteriaDTO = new EventSearchCriteriaDTO();
        eventSearchCriteriaDTO.assetId = this.assetId;
        eventSearchCriteriaDTO.eventStatus = Enums.EventStatusDTO.NEW;
        // Adding -1 to Calendar.DATE gives the same time of day on the previous day, so only NEW
        // events for this asset created since then are requested.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        eventSearchCriteriaDTO.fromDate = c.getTime();

        EventEntitiesLayout eventEntitiesLayout = new EventEntitiesLayout();
        // The chained assignment sets both flags to false. The event spec must be fetched, because
        // both the sorting and the event row read eventSpec.
        eventEntitiesLayout.fetchAsset = eventEntitiesLayout.fetchCorrectiveAction = false;
        eventEntitiesLayout.fetchEventSpec = true;
        eventEntitiesLayout.fetchMap = true;
        eventEntitiesLayout.fetchZones = true;

        QueryDTO queryDTO = new QueryDTO();
        queryDTO.pageNo = 1;
        // Only the first page, of at most 1000 events, is fetched, so any events beyond it are not
        // considered.
        queryDTO.pageSize = 1000;


        SoapServices.getInstance().findEventsBySearchCriteria(this, eventSearchCriteriaDTO, queryDTO, eventEntitiesLayout, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object data) {
                EventQueryResultDTO result = new EventQueryResultDTO(data, new ExtendedSoapSerializationEnvelope());
                if (result.events != null && result.events.size() > 0) {
                    // Enum compareTo orders by declaration position, and swapping o2 and o1 makes
                    // the order descending, so the priority constant declared last comes first.
                    Collections.sort(result.events, new Comparator<EventDTO>() {
                        @Override
                        public int compare(final EventDTO o1, final EventDTO o2) {
                            return o2.eventSpec.priority.compareTo(o1.eventSpec.priority);
                        }
                    });
                    // Keeps every event whose priority equals that of the first event. For
                    // example, priorities A, B, A sort to A, A, B, and both A events remain.
                    Enums.EventPriorityDTO eventPriority = result.events.get(0).eventSpec.priority;
                    ArrayOfEventDTO events = new ArrayOfEventDTO();
                    for (int i = 0; i < result.events.size(); i++) {
                        EventDTO e = result.events.get(i);
                        if (e.eventSpec.priority == eventPriority) {
                            events.add(e);
                        }
                    }
                    // Puts the newest dateCreated first, so index 0 is the most recent of the
                    // top-priority events.
                    Collections.sort(events, new Comparator<EventDTO>() {
                        @Override
                        public int compare(final EventDTO o1, final EventDTO o2) {
                            return o2.dateCreated.compareTo(o1.dateCreated);
                        }
                    });
                    relevantEvent = events.get(0);
                    getAssetDetails();
                } else {
                    // With no events, relevantEvent keeps its earlier value and the details are
                    // still loaded.
                    getAssetDetails();
                }
            }
        });
    }

    private void getAssetDetails() {
        // The status of the request with 0 picks the temperature color. The nested request with 1
        // below picks the humidity color.
        SoapServices.getInstance().findAssetMeasurementResult(MoreDetailsActivity.this, assetId, 0, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object data) {
                MeasurementResultDTO result = new MeasurementResultDTO(data, new ExtendedSoapSerializationEnvelope());
                // Each of the three statuses maps to a color resource. Any other status leaves the
                // field unchanged.
                switch (result.status) {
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

                // Started only after the first result arrives, so both colors are known before the
                // location callback builds the rows.
                SoapServices.getInstance().findAssetMeasurementResult(MoreDetailsActivity.this, assetId, 1, new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object data) {
                        MeasurementResultDTO result = new MeasurementResultDTO(data, new ExtendedSoapSerializationEnvelope());
                        switch (result.status) {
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

                        SoapServices.getInstance().findAssetCurrentLocation(MoreDetailsActivity.this, assetId, new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(Object data) {
                                locationInternalDTO = new LocationInternalDTO(data, new ExtendedSoapSerializationEnvelope());
                                // Removes earlier rows so that a repeated load does not duplicate
                                // them. The rows then appear in the order they are added below.
                                binding.moreDetailsContainer.removeAllViews();

                                TextAreaField name = new TextAreaField();
                                name.setFieldName(getString(R.string.name));
                                name.setFieldValue(locationInternalDTO.locationDTO.asset.name);
                                addRow(name);

                                if (relevantEvent != null) {
                                    String cratedDate = df.format(relevantEvent.dateCreated);
                                    TextAreaField textAreaField = new TextAreaField();
                                    textAreaField.setFieldName(getString(R.string.event));
                                    // The text takes the form "<name> (<priority constant>) @
                                    // <short path> <localized on> <formatted date>".
                                    textAreaField.setFieldValue(relevantEvent.eventSpec.name + " (" + relevantEvent.eventSpec.priority.name() + ") @ "
                                            + locationInternalDTO.locationDTO.shortLocationPath + " " + getString(R.string.on) + " " + cratedDate);
                                    // The row gets an icon only when the event type has one.
                                    if (relevantEvent.eventSpec.eventType.icon != null) {
                                        textAreaField.setImage_url(relevantEvent.eventSpec.eventType.icon);
                                    }
                                    addRow(textAreaField);
                                }

                                //Display "ID" and "Serial number" when set
                                if (locationInternalDTO.locationDTO.asset.applicationId != null) {
                                    TextAreaField idField = new TextAreaField();
                                    idField.setFieldName(getString(R.string.id));
                                    idField.setFieldValue(locationInternalDTO.locationDTO.asset.applicationId);
                                    addRow(idField);
                                }
                                if (locationInternalDTO.locationDTO.asset.serialNo != null) {
                                    TextAreaField idField = new TextAreaField();
                                    idField.setFieldName(getString(R.string.serial_id));
                                    idField.setFieldValue(locationInternalDTO.locationDTO.asset.serialNo);
                                    addRow(idField);
                                }

                                TextAreaField categoryField = new TextAreaField();
                                categoryField.setFieldName(getString(R.string.category));
                                // The category row is always added, together with the category
                                // icon.
                                categoryField.setFieldValue(locationInternalDTO.locationDTO.asset.primaryCategory.name);
                                categoryField.setImage_url(locationInternalDTO.locationDTO.asset.primaryCategory.icon);
                                addRow(categoryField);

                                if (locationInternalDTO.locationDTO.asset.assetBusinessStatus != null) {
                                    TextAreaField statusField = new TextAreaField();
                                    statusField.setFieldName(getString(R.string.status));
                                    statusField.setFieldValue(locationInternalDTO.locationDTO.asset.assetBusinessStatus.name);
                                    statusField.setImage_url(locationInternalDTO.locationDTO.asset.assetBusinessStatus.icon);

                                    addRow(statusField);
                                }

                                TextAreaField locationField = new TextAreaField();
                                locationField.setFieldName(getString(R.string.location));
                                locationField.setFieldValue(locationInternalDTO.locationDTO.fullLocationPath);
                                // The location row shows the full path in turquoise, and addRow
                                // makes it open the map when tapped.
                                locationField.setColor(R.color.turquoise);
                                addRow(locationField);

                                String temperatureUnit = SharedPreferencesWrapper.getInstance().getUser().getTemperatureUnit();
                                // Any unit string other than FAHRENHEIT or KELVIN is shown as
                                // Celsius. The row is added only when the value for the chosen
                                // unit is present.
                                if (temperatureUnit.equals("FAHRENHEIT")) {
                                    if (locationInternalDTO.locationDTO.tempFahrenheit != null) {
                                        TextAreaField temperatureField = new TextAreaField();
                                        temperatureField.setFieldName(getString(R.string.temperature));
                                        // "%.01f" keeps one decimal, so 71.26 shows as 71.3℉. It
                                        // uses the default locale, so the decimal separator
                                        // follows the device settings.
                                        temperatureField.setFieldValue(String.format("%.01f", locationInternalDTO.locationDTO.tempFahrenheit) + "℉");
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

                                if (locationInternalDTO.locationDTO.humidity != null) {
                                    TextAreaField humidityField = new TextAreaField();
                                    humidityField.setFieldName(getString(R.string.humidity));
                                    // For example, a humidity of 45.04 becomes "45.0%".
                                    humidityField.setFieldValue(String.format("%.01f", locationInternalDTO.locationDTO.humidity) + "%");
                                    humidityField.setColor(humidityTextColor);
                                    addRow(humidityField);
                                }

                                if (locationInternalDTO.locationDTO.telemetry != null) {
                                    TextAreaField telemetryField = new TextAreaField();
                                    telemetryField.setFieldName(getString(R.string.telemetry));
                                    telemetryField.setFieldValue(locationInternalDTO.locationDTO.telemetry);
                                    addRow(telemetryField);
                                }

                                // The last update row is always shown and takes the location's
                                // dateCreated.
                                String lastUpdate = df.format(locationInternalDTO.locationDTO.dateCreated);
                                TextAreaField lastUpdateField = new TextAreaField();
                                lastUpdateField.setFieldName(getString(R.string.last_update));
                                lastUpdateField.setFieldValue(lastUpdate);
                                addRow(lastUpdateField);

                                //Display tag only if there is one attached
                                if (!locationInternalDTO.locationDTO.asset.attachedTags.isEmpty()) {
                                    TextAreaField tagId = new TextAreaField();
                                    tagId.setFieldName(getString(R.string.tag_id));
                                    // Only the first attached tag is shown.
                                    tagId.setFieldValue(locationInternalDTO.locationDTO.asset.attachedTags.get(0).deviceId);
                                    addRow(tagId);

                                    if (locationInternalDTO.locationDTO.asset.attachedTags.get(0) != null) {
                                        TextAreaField batteryStatusField = new TextAreaField();
                                        batteryStatusField.setFieldName(getString(R.string.battery_status));
                                        if (locationInternalDTO.locationDTO.asset.attachedTags.get(0).remainingBatteryCapacity != null) {
                                            // Shows the remaining capacity as a percentage with
                                            // one decimal when it is known, and otherwise the
                                            // battery status name.
                                            batteryStatusField.setFieldValue(String.format("%.01f",
                                                    locationInternalDTO.locationDTO.asset.attachedTags.get(0).remainingBatteryCapacity) + "%");
                                        } else {
                                            batteryStatusField.setFieldValue(locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus.name());
                                        }


                                        // LOW, MEDIUM and HIGH set a battery image and the
                                        // critical, medium or ok color. Any other status leaves
                                        // the row without an image or color, and the row is still
                                        // added.
                                        if (locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus != null)
                                        switch (locationInternalDTO.locationDTO.asset.attachedTags.get(0).batteryStatus) {
                                            case LOW:
                                                batteryStatusField.setImageResource(R.drawable.battery_low);
                                                batteryStatusField.setColor(com.jalriza.locator.R.color.critical_color);
                                                break;
                                            case MEDIUM:
                                                batteryStatusField.setImageResource(R.drawable.battery_med);
                                                batteryStatusField.setColor(com.jalriza.locator.R.color.medium_color);
                                                break;
                                            case HIGH:
                                                batteryStatusField.setImageResource(R.drawable.battery_high);
                                                batteryStatusField.setColor(com.jalriza.locator.R.color.ok_color);
                                                break;
                                        }
                                        addRow(batteryStatusField);
                                    }
                                }

                                    //Add the custom properties
                                    if (locationInternalDTO.locationDTO.asset.customProperties != null) {
                                        for (int i = 0; i < locationInternalDTO.locationDTO.asset.customProperties.size(); i++) {
                                            AssetCustomPropertyDTO customProperty = locationInternalDTO.locationDTO.asset.customProperties.get(i);
                                            // Properties flagged invisible get no row.
                                            if (!customProperty.custPropDef.invisible) {
                                                TextAreaField customProperties = new TextAreaField();
                                                customProperties.setFieldName(customProperty.custPropDef.name);

                                                if (customProperty.custPropValue != null) {
                                                    customProperties.setFieldValue(customProperty.custPropValue);
                                                } else {
                                                    // Falls back to the definition's default value when
                                                    // no value is set.
                                                    customProperties.setFieldValue(customProperty.custPropDef.defaultValue);
                                                }
                                                // For DATE properties the value set above (or the
                                                // default) is shown as a date. It must be a numeric
                                                // string of milliseconds since the epoch, or
                                                // Long.parseLong throws.
                                                if (customProperty.custPropDef.type == Enums.CustPropDefTypeDTO.DATE && customProperties.getFieldValue() != null) {
                                                    date = new Date(Long.parseLong(customProperties.getFieldValue()));
                                                    MoreDetailsActivity.this.result = df.format(date);
                                                    customProperties.setFieldValue(MoreDetailsActivity.this.result);
                                                }
                                                // The icon comes from the listed value that equals
                                                // the value shown. If several match, the last one
                                                // wins.
                                                if (customProperty.custPropDef.values != null) {
                                                    for (int j = 0; j < customProperty.custPropDef.values.size(); j++) {
                                                        CustPropValueDTO custPropValue = customProperty.custPropDef.values.get(j);
                                                        // For a DATE property, this compares the formatted
                                                        // date text, not the stored milliseconds.
                                                        if (custPropValue.value.equals(customProperties.getFieldValue())) {
                                                            customProperties.setImage_url(custPropValue.icon);
                                                        }
                                                    }
                                                }
                                                // Added whether or not a value or an icon was found.
                                                addRow(customProperties);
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
     * Inflates a fully-customized row ({@link TextView title} - {@link TextView value} - {@link ImageView icon})
     *
     * @param textAreaField TextAreaField object containing data to be displayed
     */
    private void addRow(final TextAreaField textAreaField) {
        // Each call inflates a new row with no parent and appends it at the end of
        // moreDetailsContainer.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.text_field_unit, null);

        TextView title = row.findViewById(R.id.tvTitle);
        TextView value = row.findViewById(R.id.tvValue);
        RelativeLayout imageContainer = row.findViewById(R.id.imageContainer);
        ImageView ivIcon = row.findViewById(R.id.ivMain);
        ImageView ivBatteryStatus = row.findViewById(R.id.ivBatteryStatus);

        title.setText(textAreaField.getFieldName());

        // A null value leaves the value view's text and color as they are in the layout.
        if (textAreaField.getFieldValue() != null) {
            // Turns the "&deg;C" text in a value into the single ℃ character.
            value.setText(textAreaField.getFieldValue().replace("&deg;C", "℃"));
            // A color of 0 means none was set, so the layout's default color stays.
            if (textAreaField.getColor() > 0) {
                value.setTextColor(getResources().getColor(textAreaField.getColor()));
            }
        }

        // The map link is attached by comparing the displayed title with the location string
        // resource, so it applies in every language.
        if(textAreaField.getFieldName().equals(getString(R.string.location))) {
            value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuiManager.showMapActivity(MoreDetailsActivity.this, assetId, savedSearchId, type,null, false);
                }
            });
        }

        // An image URL shows the image container and hands the URL to setIcon with the main icon
        // view.
        if (textAreaField.getImage_url() != null) {
            imageContainer.setVisibility(View.VISIBLE);
            setIcon(textAreaField.getImage_url(), ivIcon);
        }


        // A nonzero image resource hides the main icon and shows the battery image instead, so it
        // takes over from an image URL set on the same field.
        if (textAreaField.getImageResource() != 0) {
            imageContainer.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            ivBatteryStatus.setVisibility(View.VISIBLE);
            ivBatteryStatus.setImageResource(textAreaField.getImageResource());

        }


        binding.moreDetailsContainer.addView(row);
    }


}
