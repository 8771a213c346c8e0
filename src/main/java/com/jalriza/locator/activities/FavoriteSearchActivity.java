/*
 * Shows the user's saved asset-locator searches in two tabs, personal and shared, each backed by a
 * MainFragment. Every onStart reloads. It fetches the application list, then the saved searches.
 * It groups the searches by translated application name, splits them by whether the owner is the
 * current user, and keeps only the group for the application stored in preferences. Results go
 * into public static lists, and updateData then calls notifyDataSetChanged, whose getItemPosition
 * calls make each fragment refresh.
 */
package com.jalriza.locator.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityFavoriteSearchBinding;
import com.jalriza.locator.fragments.MainFragment;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.GroupedSearch;
import com.jalriza.locator.models.soap.ApplicationDTO;
import com.jalriza.locator.models.soap.ArrayOfApplicationDTO;
import com.jalriza.locator.models.soap.ArrayOfSavedSearchDTO;
import com.jalriza.locator.models.soap.Enums;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.SavedSearchDTO;
import com.jalriza.locator.network.soap.SoapServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteSearchActivity extends BaseActivity<ActivityFavoriteSearchBinding> {

    public MainFragment personalFragment;
    public MainFragment sharedFragment;

    /**
     * Rebuilt on every load, keyed by the application's translated name.
     */
    private HashMap<String, ArrayOfSavedSearchDTO> personalHashMap, sharedHashMap;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Static, so it is shared by all instances; it starts as personal to match page 0 and is
     * updated by the page listener.
     */
    public static int currentFragment = MainFragment.TYPE_PERSONAL;
    /**
     * Replaced with new lists on each load; being static, they outlive this activity instance.
     */
    public static ArrayList<GroupedSearch> personalGroupedSearches, sharedGroupSearched;

    /**
     * Service applications, preceded by a synthetic "All Applications" entry when there is more
     * than one.
     */
    private ArrayOfApplicationDTO arrayOfApplicationDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 40dp top and bottom padding on API 35 and above
            final float scale = getResources().getDisplayMetrics().density;
            // Rounds 40dp to the nearest pixel, e.g. density 1.5 gives 60 + 0.5 = 60.5, cast to
            // 60.
            int dpAsPixels = (int) (40 * scale + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, dpAsPixels, 0, dpAsPixels);
        }
    }

    @Override
    protected ActivityFavoriteSearchBinding bindLayout(LayoutInflater layoutInflater) {
        return ActivityFavoriteSearchBinding.inflate(layoutInflater);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        manageNavigationDrawer(FavoriteSearchActivity.this);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The types match the values written to currentFragment for pages 0 and 1.
        personalFragment = MainFragment.newInstance(MainFragment.TYPE_PERSONAL);
        sharedFragment = MainFragment.newInstance(MainFragment.TYPE_SHARED);

        // Insertion order fixes the page positions: personal is 0, shared is 1.
        viewPagerAdapter.addFragment(personalFragment, getString(R.string.personal));
        viewPagerAdapter.addFragment(sharedFragment, getString(R.string.shared));

        binding.viewpager.setAdapter(viewPagerAdapter);
        // The tab labels come from the adapter's getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewpager);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the shared tab; every other position is the personal tab.
                if (position == 1) {
                    currentFragment = MainFragment.TYPE_SHARED;
                } else
                    currentFragment = MainFragment.TYPE_PERSONAL;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen fetches the data again.
        searchFavorites();
    }

    public void searchFavorites() {
        SoapServices.getInstance().findAllApplications(FavoriteSearchActivity.this, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object result) {
                ArrayOfApplicationDTO arrayOfApplicationDTO1 = new ArrayOfApplicationDTO(result, new ExtendedSoapSerializationEnvelope());

                // Rebuilt from scratch on each call, so synthetic entries do not pile up.
                arrayOfApplicationDTO = new ArrayOfApplicationDTO();
                // With zero or one application, no synthetic entry is added.
                if (arrayOfApplicationDTO1.size() > 1) {
                    ApplicationDTO applicationDTO = new ApplicationDTO();
                    applicationDTO.application = "ALL_APPLICATIONS";
                    applicationDTO.translatedName = "All Applications";
                    arrayOfApplicationDTO.add(applicationDTO);
                }
                arrayOfApplicationDTO.addAll(arrayOfApplicationDTO1);

                // Started only after the application list is ready, because
                // getApplicationTranslatedName reads arrayOfApplicationDTO.
                SoapServices.getInstance().findMySavedSearches(FavoriteSearchActivity.this, Enums.SavedSearchTypeDTO.ASSET_LOCATOR_SEARCH, new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object result) {
                        ArrayOfSavedSearchDTO arrayOfSavedSearchDTO = new ArrayOfSavedSearchDTO(result, new ExtendedSoapSerializationEnvelope());
                        personalHashMap = new HashMap<>();
                        sharedHashMap = new HashMap<>();

                        // Group the saved searches by application name, separately for personal and shared ones.
                        int ownerId = SharedPreferencesWrapper.getInstance().getUser().getId();
                        for (int i = 0; i < arrayOfSavedSearchDTO.size(); i++) {
                            SavedSearchDTO savedSearchDTO = arrayOfSavedSearchDTO.get(i);
                            // Searches owned by the current user go to personal, all others to
                            // shared. For example, A (own, app "Maps") and B (other owner, "Maps")
                            // give personal {"Maps":[A]} and shared {"Maps":[B]}.
                            if (savedSearchDTO.owner.id == ownerId) {
                                // A missing key gets a new list; put then stores it, or stores the
                                // same list again.
                                ArrayOfSavedSearchDTO arrayOfSavedSearchDTOCurrent = personalHashMap.get(savedSearchDTO.applicationDTO.translatedName);
                                if (arrayOfSavedSearchDTOCurrent == null) {
                                    arrayOfSavedSearchDTOCurrent = new ArrayOfSavedSearchDTO();
                                }
                                arrayOfSavedSearchDTOCurrent.add(savedSearchDTO);
                                personalHashMap.put(savedSearchDTO.applicationDTO.translatedName, arrayOfSavedSearchDTOCurrent);
                            } else {
                                ArrayOfSavedSearchDTO arrayOfSavedSearchDTOCurrent = sharedHashMap.get(savedSearchDTO.applicationDTO.translatedName);
                                if (arrayOfSavedSearchDTOCurrent == null) {
                                    arrayOfSavedSearchDTOCurrent = new ArrayOfSavedSearchDTO();
                                }
                                arrayOfSavedSearchDTOCurrent.add(savedSearchDTO);
                                sharedHashMap.put(savedSearchDTO.applicationDTO.translatedName, arrayOfSavedSearchDTOCurrent);
                            }
                        }

                        personalGroupedSearches = new ArrayList<>();
                        sharedGroupSearched = new ArrayList<>();
                        // Defaults to an empty string when no application is stored.
                        String applicationName = SharedPreferencesWrapper.getInstance().get(Consts.APPLICATION_NAME, "");
                        // Empty when the stored name matches no entry's application field.
                        String applicationTranslatedName = getApplicationTranslatedName(applicationName);
                        for (String key : personalHashMap.keySet()) {
                            // An empty stored name keeps every group. Otherwise only the key equal
                            // to the translated name is kept, so a stored name with no match keeps
                            // only a group whose key is empty. Groups follow HashMap order, not
                            // sorted order.
                            if (key.equals(applicationTranslatedName) || applicationName.equals("")) {
                                GroupedSearch groupedSearch = new GroupedSearch();
                                groupedSearch.setApplicationName(key);
                                groupedSearch.setArrayOfSavedSearchDTO(personalHashMap.get(key));
                                personalGroupedSearches.add(groupedSearch);
                            }
                        }
                        for (String key : sharedHashMap.keySet()) {
                            if (key.equals(applicationTranslatedName) || applicationName.equals("")) {
                                GroupedSearch groupedSearch = new GroupedSearch();
                                groupedSearch.setApplicationName(key);
                                groupedSearch.setArrayOfSavedSearchDTO(sharedHashMap.get(key));
                                sharedGroupSearched.add(groupedSearch);
                            }
                        }

                        // Runs only after both lists are rebuilt.
                        updateData();
                    }
                });
            }
        });
    }

    public void updateData() {
        // The pager then calls getItemPosition for each fragment, which refreshes it.
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search on the application field; returns the first match's translated name, or an
     * empty string when none matches.
     */
    private String getApplicationTranslatedName(String applicationName) {
        for (int i = 0; i < arrayOfApplicationDTO.size(); i++) {
            ApplicationDTO applicationDTO = arrayOfApplicationDTO.get(i);
            if (applicationName.equals(applicationDTO.application)) {
                return applicationDTO.translatedName;
            }
        }
        return "";
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: a fragment and its title share an index.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getItemPosition(Object object) {
            // Called once per fragment during notifyDataSetChanged; each call refreshes the
            // fragment passed in.
            MainFragment fragment = (MainFragment) object;
            // The cast holds because only MainFragments are passed to addFragment here.
            if (fragment != null)
                fragment.updateData();
            // The default result leaves the page unchanged, so the pager keeps the same fragment
            // instances and they refresh in place.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come back by the same index as getItem, in insertion order.
            return mFragmentTitleList.get(position);
        }
    }

}
