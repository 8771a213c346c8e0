/*
 * Builds ksoap2 SOAP requests for a set of remote services and hands each one, with its endpoint
 * URL, to a new SoapRequest stored on the calling activity. A single lazily created instance reads
 * the login, password, host and port from shared preferences and derives a URL prefix from them.
 * Each public method sets the shared methodName and request fields and adds its arguments as
 * namespaced properties named in0, in1 and so on. It then calls sendSoapRequest with a service
 * name and two flags. sendSoapRequest reads request and prefix from the instance, so a request
 * must be fully built before it runs, and each call replaces the previous request.
 */
package com.jalriza.locator.network.soap;

import android.app.Activity;

import com.jalriza.locator.Consts;
import com.jalriza.locator.activities.BaseActivity;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.soap.ArrayOfLong;
import com.jalriza.locator.models.soap.AssetDTO;
import com.jalriza.locator.models.soap.AssetEntitiesLayout;
import com.jalriza.locator.models.soap.AssetLocatorSearchCriteriaDTO;
import com.jalriza.locator.models.soap.AssetSearchCriteriaDTO;
import com.jalriza.locator.models.soap.Enums;
import com.jalriza.locator.models.soap.EventEntitiesLayout;
import com.jalriza.locator.models.soap.EventSearchCriteriaDTO;
import com.jalriza.locator.models.soap.QueryDTO;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SoapServices {

    /**
     * Callback passed through to SoapRequest with every request. The result arrives as a plain
     * Object, so a callback must know which operation it was given to in order to interpret the
     * value.
     */
    public interface SoapInterface {
        void onFinish(Object result);
    }

    /**
     * Namespace of every request element and of every argument property built in this class; all
     * operations share it.
     */
    static final String NAMESPACE = "http://service.api.mobileview.aeroscout.com";
    /**
     * Created on the first getInstance call and never cleared afterwards, so every caller shares
     * one set of fields.
     */
    private static SoapServices instance;
    /**
     * Null when no login is stored, because updateCredentials passes null as the default; the
     * value is passed unchanged into each SoapRequest.
     */
    private String userName;
    private String password;
    /**
     * Defaults to an empty string, in which case prefix begins with ":" and the endpoint URL has
     * no host part.
     */
    private String host;
    /**
     * Kept as a String with default "80"; it is joined to the host as text and never parsed as a
     * number.
     */
    private String port;
    /**
     * Overwritten by every public method and read only when that method creates its SoapObject.
     */
    private String methodName;
    /**
     * Holds the request being built: a public method replaces it, fills it, then sendSoapRequest
     * reads it. A second call before that read would replace the first request.
     */
    private SoapObject request;
    /**
     * Cached host:port/path string from updateCredentials; sendSoapRequest puts the scheme in
     * front of it and the service path after it.
     */
    private String prefix;

    /**
     * Creates the instance lazily on the first call. Because the constructor calls
     * updateCredentials, preferences are read at that point and are not read again unless
     * updateCredentials is called.
     */
    public static SoapServices getInstance() {
        if (instance == null) {
            instance = new SoapServices();
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private SoapServices() {
	    updateCredentials();
    }

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Re-reads the stored settings into the fields and rebuilds prefix. Call it after the stored
	 * login or server settings change, otherwise requests keep using the old values.
	 */
	public void updateCredentials() {
        userName = SharedPreferencesWrapper.getInstance().get(Consts.LOGIN_USERNAME, null);
        password = SharedPreferencesWrapper.getInstance().get(Consts.PASSWORD, null);
        host = SharedPreferencesWrapper.getInstance().get(Consts.HOST, "");
        port = SharedPreferencesWrapper.getInstance().get(Consts.PORT, "80");
        prefix = host + ":" + port + "/asset-manager-web/";
    }

    /**
     * Sends three arguments in positional order: in0 is the search criteria, in1 the entities
     * layout, in2 the query object. The request goes to LocatorInternalAPIService with both flags
     * true.
     */
    public void findAssetsCurrentLocationBySearchCriteria(Activity context, final AssetSearchCriteriaDTO assetSearchCriteriaDTO, final AssetEntitiesLayout assetEntitiesLayout,
                                         final QueryDTO downloadQueryDTO, final SoapInterface findInterface) {
        methodName = "findAssetsCurrentLocationBySearchCriteria";
        request = new SoapObject(NAMESPACE, methodName);

        // Each argument gets the shared namespace, a positional name, its value and its class. The
        // in0, in1, ... names number the arguments in the order they are added, so reordering
        // these blocks changes which slot each value fills.
        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(assetSearchCriteriaDTO);
        pi.setType(AssetSearchCriteriaDTO.class);
        request.addProperty(pi);

        // A new PropertyInfo is created for each argument rather than the previous one being
        // changed after it has been added to the request.
        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(assetEntitiesLayout);
        pi.setType(AssetEntitiesLayout.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in2");
        pi.setValue(downloadQueryDTO);
        pi.setType(QueryDTO.class);
        request.addProperty(pi);

        // The first flag is isShowProgress and the second is isNotificationOnEmptyResult; the last
        // argument picks the service path.
        sendSoapRequest(findInterface, context, true, true,
            "LocatorInternalAPIService");

    }

	/**
	 * Same pattern as the asset search, but the query object comes before the layout here: in1 is
	 * the QueryDTO and in2 is the EventEntitiesLayout. The request goes to EventAPIService.
	 */
	public void findEventsBySearchCriteria(Activity context, final EventSearchCriteriaDTO eventSearchCriteriaDTO, final QueryDTO downloadQueryDTO, final EventEntitiesLayout eventEntitiesLayout, final SoapInterface findInterface) {
		methodName = "findEventsBySearchCriteria";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(eventSearchCriteriaDTO);
		pi.setType(EventSearchCriteriaDTO.class);
		request.addProperty(pi);

		pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in1");
		pi.setValue(downloadQueryDTO);
		pi.setType(QueryDTO.class);
		request.addProperty(pi);

		pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in2");
		pi.setValue(eventEntitiesLayout);
		pi.setType(EventEntitiesLayout.class);
		request.addProperty(pi);

		sendSoapRequest(findInterface, context, true, true, "EventAPIService");

	}

    /**
     * Identical in shape to findAssetsCurrentLocationBySearchCriteria, but in0 is an
     * AssetLocatorSearchCriteriaDTO and the method name differs.
     */
    public void findAssetsCurrentLocationByLocatorSearchCriteria(Activity context,
                   final AssetLocatorSearchCriteriaDTO assetLocatorSearchCriteriaDTO,
                   final AssetEntitiesLayout assetEntitiesLayout,
                   final QueryDTO downloadQueryDTO, final SoapInterface findInterface) {
        methodName = "findAssetsCurrentLocationByLocatorSearchCriteria";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(assetLocatorSearchCriteriaDTO);
        pi.setType(AssetLocatorSearchCriteriaDTO.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(assetEntitiesLayout);
        pi.setType(AssetEntitiesLayout.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in2");
        pi.setValue(downloadQueryDTO);
        pi.setType(QueryDTO.class);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true,
                "LocatorInternalAPIService");

    }

    /**
     * Takes five arguments: a boxed asset id and distance first, then criteria, layout and query.
     * assetId and distance are wrapper types, so callers can pass null, and the value is handed to
     * ksoap2 as given.
     */
    public void findAssetsNearAssetByLocatorSearchCriteria(Activity context,
           final Long assetId, final Integer distance,
           final AssetLocatorSearchCriteriaDTO assetLocatorSearchCriteriaDTO,
           final AssetEntitiesLayout assetEntitiesLayout,
           final QueryDTO downloadQueryDTO, final SoapInterface findInterface) {
        methodName = "findAssetsNearAssetByLocatorSearchCriteria";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(assetId);
        // LONG_CLASS and INTEGER_CLASS are ksoap2's marker types for these primitives, used
        // instead of a DTO class.
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(distance);
        pi.setType(PropertyInfo.INTEGER_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in2");
        pi.setValue(assetLocatorSearchCriteriaDTO);
        pi.setType(AssetLocatorSearchCriteriaDTO.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in3");
        pi.setValue(assetEntitiesLayout);
        pi.setType(AssetEntitiesLayout.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in4");
        pi.setValue(downloadQueryDTO);
        pi.setType(QueryDTO.class);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true,
                       "LocatorInternalAPIService");

    }

	/**
	 * The primitive areaId is autoboxed to a Long when it is set as the property value. This call
	 * goes to LocatorAPIService, unlike the internal locator calls above.
	 */
	public void findAssetsCurrentLocationByArea(Activity context, final long areaId,
												final QueryDTO downloadQueryDTO,
												final SoapInterface findInterface) {
		methodName = "findAssetsCurrentLocationByArea";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(areaId);
		pi.setType(PropertyInfo.LONG_CLASS);
		request.addProperty(pi);

		pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in1");
		pi.setValue(downloadQueryDTO);
		pi.setType(QueryDTO.class);
		request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true, "LocatorAPIService");
	}

	/**
	 * Takes a single long argument and sends it to AreaAPIService.
	 */
	public void findZonesByMapId(Activity context, final long mapId,
												final SoapInterface findInterface) {
		methodName = "findZonesByMapId";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(mapId);
		pi.setType(PropertyInfo.LONG_CLASS);
		request.addProperty(pi);

		sendSoapRequest(findInterface, context, true, true, "AreaAPIService");
	}

	/**
	 * Has no arguments, so the SoapObject goes out with no properties. It is one of the few calls
	 * that passes false for isShowProgress.
	 */
	public void findCurrentUserWithPermissions(Activity context,
							   final SoapInterface findInterface) {
		methodName = "findCurrentUserWithPermissions";
		request = new SoapObject(NAMESPACE, methodName);

		sendSoapRequest(findInterface, context, false, true, "UserAPIService");
	}

    /**
     * No-argument request to LicenseAPIService with the same flags as
     * findCurrentUserWithPermissions.
     */
    public void getInstalledLicense(Activity context,
									   final SoapInterface findInterface) {
        methodName = "getInstalledLicense";
        request = new SoapObject(NAMESPACE, methodName);

        sendSoapRequest(findInterface, context, false, true,
				"LicenseAPIService");
    }

	/**
	 * Takes one long argument, the area id, and sends it to AreaAPIService.
	 */
	public void findPopulatedAreaById(Activity context, final long areaId,
									final SoapInterface findInterface) {
		methodName = "findPopulatedAreaById";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(areaId);
		pi.setType(PropertyInfo.LONG_CLASS);
		request.addProperty(pi);

		sendSoapRequest(findInterface, context, true, true, "AreaAPIService");
	}

	/**
	 * Has the same shape as findZonesByMapId; only the operation name differs.
	 */
	public void findRootZoneTreeByMapID(Activity context,
										final long mapId,
										final SoapInterface findInterface) {
		methodName = "findRootZoneTreeByMapID";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(mapId);
		pi.setType(PropertyInfo.LONG_CLASS);
		request.addProperty(pi);

		sendSoapRequest(findInterface, context, true, true, "AreaAPIService");
	}

	/**
	 * Sends the application string as in0 with STRING_CLASS. Both flags are false, the only such
	 * call apart from the image requests.
	 */
	public void setCurrentApplication(Activity context, final String application,
									final SoapInterface findInterface) {
		methodName = "setCurrentApplication";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(application);
		pi.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(pi);

		sendSoapRequest(findInterface, context, false, false, "ApplicationAPIService");
	}

	/**
	 * No-argument request to ApplicationAPIService; unlike setCurrentApplication it keeps
	 * isNotificationOnEmptyResult true.
	 */
	public void findAllApplications(Activity context,
									final SoapInterface findInterface) {
		methodName = "findAllApplications";
		request = new SoapObject(NAMESPACE, methodName);

		sendSoapRequest(findInterface, context, false, true, "ApplicationAPIService");
	}

	/**
	 * Takes the saved-search id as in0 in place of criteria, followed by layout and query.
	 */
	public void findAssetsCurrentLocationBySavedSearch(Activity context,
												  final long searchId,
												  final AssetEntitiesLayout assetEntitiesLayout,
												  final QueryDTO downloadQueryDTO,
												  final SoapInterface findInterface ) {
		methodName = "findAssetsCurrentLocationBySavedSearch";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(searchId);
		pi.setType(PropertyInfo.LONG_CLASS);
		request.addProperty(pi);

		pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in1");
		pi.setValue(assetEntitiesLayout);
		pi.setType(AssetEntitiesLayout.class);
		request.addProperty(pi);

		pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in2");
		pi.setValue(downloadQueryDTO);
		pi.setType(QueryDTO.class);
		request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true,
				"LocatorInternalAPIService");
	}

    /**
     * Argument order is searchId, distance, assetId, layout, query. This differs from
     * findAssetsNearAssetByLocatorSearchCriteria, where the asset id comes first.
     */
    public void findAssetsNearAssetBySavedSearch(Activity context,
          final long searchId,
          final Integer distance,
          final long assetId,
          final AssetEntitiesLayout assetEntitiesLayout,
          final QueryDTO downloadQueryDTO,
          final SoapInterface findInterface ) {
        methodName = "findAssetsNearAssetBySavedSearch";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(searchId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(distance);
        pi.setType(PropertyInfo.INTEGER_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in2");
        pi.setValue(assetId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in3");
        pi.setValue(assetEntitiesLayout);
        pi.setType(AssetEntitiesLayout.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in4");
        pi.setValue(downloadQueryDTO);
        pi.setType(QueryDTO.class);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true, "LocatorInternalAPIService");


    }
  
    /**
     * The id list is typed VECTOR_CLASS, so ksoap2 serializes the ArrayOfLong value as a vector;
     * the saved-search id follows it as in1.
     */
    public void findAssetsCurrentLocationBySavedSearch1(Activity context,
                   final ArrayOfLong assetIds,
                   final long searchId,
                   final AssetEntitiesLayout assetEntitiesLayout,
                   final QueryDTO downloadQueryDTO,
                   final SoapInterface findInterface) {
        methodName = "findAssetsCurrentLocationBySavedSearch1";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(assetIds);
        pi.setType(PropertyInfo.VECTOR_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(searchId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in2");
        pi.setValue(assetEntitiesLayout);
        pi.setType(AssetEntitiesLayout.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in3");
        pi.setValue(downloadQueryDTO);
        pi.setType(QueryDTO.class);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true,
          "LocatorInternalAPIService");
    }

    /**
     * Single criteria argument, sent to LocatorInternalAPIService.
     */
    public void getAreaHighLevelViewByLocatorSearchCriteria(Activity context,
                     final AssetLocatorSearchCriteriaDTO assetLocatorSearchCriteriaDTO,
                     final SoapInterface findInterface) {
        methodName = "getAreaHighLevelViewByLocatorSearchCriteria";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(assetLocatorSearchCriteriaDTO);
        pi.setType(AssetLocatorSearchCriteriaDTO.class);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true,
                    "LocatorInternalAPIService");
    }

    /**
     * in0 is a boxed Long area id, so null can be passed; the criteria follow as in1.
     */
    public void getAreaHighLevelViewByAreaIdAndLocatorSearchCriteria( Activity context,
                      final Long areaId,
                      final AssetLocatorSearchCriteriaDTO assetLocatorSearchCriteriaDTO,
                      final SoapInterface findInterface)
    {
        methodName = "getAreaHighLevelViewByAreaIdAndLocatorSearchCriteria";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(areaId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(assetLocatorSearchCriteriaDTO);
        pi.setType(AssetLocatorSearchCriteriaDTO.class);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true,
                        "LocatorInternalAPIService");
    }

    /**
     * Saved-search version of the high-level view call, with the search id as its only argument.
     */
    public void getAreaHighLevelViewBySavedSearch( Activity context,
                       final long searchId, final SoapInterface findInterface) {
        methodName = "getAreaHighLevelViewBySavedSearch";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(searchId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true,
                "LocatorInternalAPIService");
    }

    /**
     * Two long arguments: area id first, then search id.
     */
    public void getAreaHighLevelViewByAreaIdAndSavedSearch(Activity context,
                        final long areaId,
                        final long searchId,
                        final SoapInterface findInterface) {
        methodName = "getAreaHighLevelViewByAreaIdAndSavedSearch";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(areaId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(searchId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true,
                        "LocatorInternalAPIService");

    }

    /**
     * No-argument request to CategoryAPIService.
     */
    public void findRootCategoryTree(Activity context,
									 final SoapInterface findInterface) {
        methodName = "findRootCategoryTree";
        request = new SoapObject(NAMESPACE, methodName);

		sendSoapRequest(findInterface, context, true, true, "CategoryAPIService");
    }

    /**
     * One long asset id sent to LocatorInternalAPIService.
     */
    public void findAssetCurrentLocation(Activity context,
                       final long assetId,
                       final SoapInterface findInterface) {
        methodName = "findAssetCurrentLocation";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(assetId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true, "LocatorInternalAPIService");
    }

    /**
     * Sends the tag identifier string to LocatorAPIService. isNotificationOnEmptyResult is false
     * here, unlike the asset lookup above.
     */
    public void findTagCurrentLocation(Activity context,
									   final String tagMac,
									   final SoapInterface findInterface) {
        methodName = "findTagCurrentLocation";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(tagMac);
        pi.setType(PropertyInfo.STRING_CLASS);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, false, "LocatorAPIService");
    }

    /**
     * One long asset id sent to AssetAPIService.
     */
    public void findPopulatedAssetById(Activity context,
									   final long assetId,
									   final SoapInterface findInterface) {
        methodName = "findPopulatedAssetById";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(assetId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true, "AssetAPIService");

    }

    /**
     * One long category id sent to CategoryAPIService.
     */
    public void findPopulatedCategoryById(Activity context,
									 final long categoryId,
									 final SoapInterface findInterface) {
        methodName = "findPopulatedCategoryById";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(categoryId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true, "CategoryAPIService");
    }

    /**
     * Sends the asset DTO and layout to AssetAPIService. It is the one write operation in this
     * class; the others look up or fetch data, except setCurrentApplication.
     */
    public void updateAssetByLayout(Activity context,
                                    final AssetDTO assetDTO,
                                    final AssetEntitiesLayout layout,
                                    final SoapInterface findInterface) {
        methodName = "updateAssetByLayout";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(assetDTO);
        pi.setType(AssetDTO.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(layout);
        pi.setType(AssetEntitiesLayout.class);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true, "AssetAPIService");
    }

    /**
     * The enum is sent as its toString() text with STRING_CLASS rather than as an enum type. A
     * null savedSearchTypeDTO throws a NullPointerException before any request is sent.
     */
    public void findMySavedSearches(Activity context,
									final Enums.SavedSearchTypeDTO savedSearchTypeDTO,
									 final SoapInterface findInterface) {
        methodName = "findMySavedSearches";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(savedSearchTypeDTO.toString());
        pi.setType(PropertyInfo.STRING_CLASS);
        request.addProperty(pi);

        sendSoapRequest(findInterface, context, true, true, "SavedSearchApiService");
    }

    public void retrieveUserImage(Activity context,
								  final long userId,
								  final SoapInterface findInterface ) {
        methodName = "retrieveUserImage";
        request = new SoapObject(NAMESPACE, methodName);

        PropertyInfo pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in0");
        pi.setValue(userId);
        pi.setType(PropertyInfo.LONG_CLASS);
        request.addProperty(pi);

		// The same value 200 is sent as both in1 and in2. Changing one argument without the other
		// changes the requested shape.
		Integer prefferedW = 200;
        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in1");
        pi.setValue(prefferedW);
        pi.setType(PropertyInfo.INTEGER_CLASS);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setNamespace(NAMESPACE);
        pi.setName("in2");
        pi.setValue(prefferedW);
        pi.setType(PropertyInfo.INTEGER_CLASS);
        request.addProperty(pi);

        // Image calls pass false for both flags.
        sendSoapRequest(findInterface, context, false, false, "ImageAPIService");
    }

	/**
	 * Same as retrieveUserImage, but with an asset id and 800 for both size arguments.
	 */
	public void retrieveAssetImage(Activity context,
								  final long assetId,
								  final SoapInterface findInterface ) {
		methodName = "retrieveAssetImage";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(assetId);
		pi.setType(PropertyInfo.LONG_CLASS);
		request.addProperty(pi);

		Integer prefferedW = 800;
		pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in1");
		pi.setValue(prefferedW);
		pi.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(pi);

		pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in2");
		pi.setValue(prefferedW);
		pi.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(pi);

		sendSoapRequest(findInterface, context, false, false, "ImageAPIService");
	}

    /**
     * No-argument request to SystemAPIService.
     */
    public void getMobileViewVersion(Activity context,
								   final SoapInterface findInterface ) {
        methodName = "getMobileViewVersion";
        request = new SoapObject(NAMESPACE, methodName);

        sendSoapRequest(findInterface, context, true, true, "SystemAPIService");
    }

	/**
	 * One long map id sent to AreaAPIService.
	 */
	public void findMapById(Activity context,
											final long mapId,
											final SoapInterface findInterface) {
		methodName = "findMapById";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(mapId);
		pi.setType(PropertyInfo.LONG_CLASS);
		request.addProperty(pi);

		sendSoapRequest(findInterface, context, true, true, "AreaAPIService");
	}

	/**
	 * measurementTypeID is a primitive int and is autoboxed to an Integer for INTEGER_CLASS.
	 */
	public void findAssetMeasurementResult(Activity context, final long assetId,
										   int measurementTypeID, final SoapInterface findInterface) {
		methodName = "findAssetMeasurementResult";
		request = new SoapObject(NAMESPACE, methodName);

		PropertyInfo pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in0");
		pi.setValue(assetId);
		pi.setType(PropertyInfo.LONG_CLASS);
		request.addProperty(pi);

		pi = new PropertyInfo();
		pi.setNamespace(NAMESPACE);
		pi.setName("in1");
		pi.setValue(measurementTypeID);
		pi.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(pi);

		sendSoapRequest(findInterface, context, true, true, "MeasurementApiService");
	}

	/**
	 * No-argument request to AreaAPIService; it differs from findRootAreaTree only in the
	 * operation name.
	 */
	public void findAllMaps(Activity context,
								  final SoapInterface findInterface) {
		methodName = "findAllMaps";
		request = new SoapObject(NAMESPACE, methodName);

		sendSoapRequest(findInterface, context, true, true, "AreaAPIService");
	}

	public void findRootAreaTree(Activity context,
								 final SoapInterface findInterface) {
		methodName = "findRootAreaTree";
		request = new SoapObject(NAMESPACE, methodName);

		sendSoapRequest(findInterface, context, true, true, "AreaAPIService");
	}

	/**
	 * No-argument request to DepartmentAPIService.
	 */
	public void findRootDepartmentTree(Activity context,
								 final SoapInterface findInterface) {
		methodName = "findRootDepartmentTree";
		request = new SoapObject(NAMESPACE, methodName);

		sendSoapRequest(findInterface, context, true, true, "DepartmentAPIService");
	}

	/**
	 * No-argument request to AssetBusinessStatusAPIService.
	 */
	public void findAllAssetBusinessStatuses(Activity context,
			   final SoapInterface findInterface) {
		methodName = "findAllAssetBusinessStatuses";
		request = new SoapObject(NAMESPACE, methodName);

		sendSoapRequest(findInterface, context, true, true,
				"AssetBusinessStatusAPIService");
	}

	 /**
	  * No-argument request to GroupAPIService.
	  */
	 public void findAllGroups(Activity context,
	   final SoapInterface findInterface) {
		methodName = "findAllGroups";
		request = new SoapObject(NAMESPACE, methodName);

		sendSoapRequest(findInterface, context, true, true,
				"GroupAPIService");
	}

	/**
	 * Turns the current request field into a SoapRequest. It builds the endpoint from prefix and
	 * apiService and stores the result on the activity. context must be a BaseActivity, or the
	 * cast below throws ClassCastException.
	 */
	private void sendSoapRequest(final SoapInterface findInterface, final Activity context,
								 final boolean isShowProgress, boolean isNotificationOnEmptyResult,
								 String apiService) {
		String service = "services/" + apiService;
		String action = "http://" + prefix + service;
		if (SettingsManager.getInstance().isSecuredConnection()) {
			action = action.replace("http", "https");
		}
	    // While the static failure flag on SoapRequest is set, no SoapRequest is created. The
	    // request that was built is then dropped, and lastSoapRequest keeps its previous value.
	    if (!SoapRequest.isFailureOccurred) {
			((BaseActivity)context).lastSoapRequest = new SoapRequest(userName, password, action,
					isShowProgress, request, isNotificationOnEmptyResult, findInterface, context);
	    }
	}
}
