/*
 * Shows a two-column grid of pujas for a category and opens a details screen for the item that is
 * tapped. The intent's "from" extra picks the source: "main" loads the list from the server using
 * the saved city category, and "search" takes a list passed in the intent. subCategories is shared
 * state: each load replaces it and sets a new adapter built from the same list, and item taps
 * index into it, so the two must stay in step. Two filter dialogs share selectedFilter; the
 * language dialog turns a chosen name into a language id and reloads by language. Server calls
 * read their tokens from saved preferences, and an unauthorized reply signs the user out and
 * returns to the splash screen.
 */
package ba.pujanpujari.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.LanguageAdapter;
import ba.pujanpujari.adapter.PujaAdapter;
import ba.pujanpujari.adapter.PujaSubCategoryAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.SubCatLanguageModel;
import ba.pujanpujari.model.SubCatListModel;
import ba.pujanpujari.model.SubCatModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PujaSubCategory extends BaseActivity {
  @BindView(R.id.my_toolbar)
  Toolbar myToolbar;
  @BindView(R.id.common_recyclerview)
  RecyclerView common_recyclerview;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.cartcount)
  TextView cartcount;
  @BindView(R.id.cart)
  ImageView cart;

  @BindView(R.id.cv_language)
  CardView cardViewLanguage;

  @BindView(R.id.cv_puja)
  CardView cardViewPuja;

  @BindView(R.id.filter_layout)
  LinearLayout filter_layout;

  /**
   * Holds the result set the grid shows; each fetch replaces it, and item clicks index into it.
   */
  private ArrayList<SubCatListModel> subCategories = new ArrayList<>();

  /**
   * Created in onCreate; every server call in this screen goes through it.
   */
  private RetrofitDataProvider dataProvider;
  /**
   * Set from the intent's "from" extra; openPujaDetails also checks it, so it must be set before
   * any tap reaches that method.
   */
  private String fromSource;
  /**
   * The language id found for the name picked in the language dialog; it is passed to the
   * by-language request.
   */
  private String selectedLanguageId;
  /**
   * Shared by both filter dialogs: the language dialog stores a language name here, and the puja
   * dialog stores a sent id or an empty string. Each dialog opens with the current value as its
   * selection.
   */
  private String selectedFilter;
  private boolean showAdditionalPrice;

  /**
   * The language dialog receives the distinct language names of the current list, so an empty list
   * opens it with no choices.
   */
  @OnClick({R.id.cv_language, R.id.cv_puja})
  public void Onclick(CardView view) {
    switch (view.getId()) {
      case R.id.cv_language:
        showLanguageFilter(collectLanguages(subCategories));
        break;
      case R.id.cv_puja:
        showPujaFilter();
        break;
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  /**
   * ButterKnife must bind before setupViews, which uses the bound views; loadFromIntent runs last
   * and replaces the grid's layout manager that setupViews set.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.subcategory_activity);
    ButterKnife.bind(this);
    dataProvider = new RetrofitDataProvider(PujaSubCategory.this);
    CalligraphyConfig.initDefault(
        new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Regular.ttf").setFontAttrId(R.attr.fontPath).build());
    setupViews();
    loadFromIntent();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Read on every resume, so the badge picks up count changes made on other screens such as the
    // cart.
    String countCart = ClsGeneral.getPreferences(this, "cart_count");
    cartcount.setText(countCart);
  }

  /**
   * Opens a full-screen dialog anchored at the bottom with its animation; tapping a language only
   * records its name, and the close icon applies the choice.
   */
  private void showLanguageFilter(final ArrayList<String> list) {
    final Dialog dialog = new Dialog(PujaSubCategory.this);
    dialog.setContentView(R.layout.activity_filter);
    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The attributes are copied after setLayout, so the match-parent size is kept when the gravity
    // and animation are applied.
    wmlp.copyFrom(dialog.getWindow().getAttributes());
    wmlp.gravity = Gravity.BOTTOM;
    wmlp.windowAnimations = R.style.DialogAnimation;
    dialog.getWindow().setAttributes(wmlp);
    RecyclerView recyclerView = dialog.findViewById(R.id.common_recyclerview);
    ImageView imageView = dialog.findViewById(R.id.cross_icon);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(PujaSubCategory.this, 3);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setAdapter(
        new LanguageAdapter(PujaSubCategory.this, list, R.layout.languagefilter_item, selectedFilter, new OnClickListener() {
          @Override
          public void twoParameter(String sentId, String filter, int position) {

          }

          @Override
          public void onClick(int position) {
            selectedFilter = list.get(position);
          }
        }));

    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With no language picked, the icon just closes the dialog and nothing reloads.
        if (selectedFilter != null && selectedFilter.trim().length() > 0) {
          // Every language of every item is scanned and the last match wins: if items 0 and 2 both
          // list a name with ids 5 and 7, selectedLanguageId ends up as 7.
          for (int i = 0; i < subCategories.size(); i++) {
            for (int j = 0; j < subCategories.get(i).getPuja_languages().size(); j++) {
              if (subCategories.get(i).getPuja_languages().get(j).getLanguage_name().equals(selectedFilter)) {
                selectedLanguageId = subCategories.get(i).getPuja_languages().get(j).getLanguage_id();
              }
            }
          }
          fetchSubCategoriesByLanguage();
          dialog.dismiss();
        } else {
          dialog.dismiss();
        }
      }
    });
    dialog.show();
  }

  @OnClick(R.id.cart)
  void onclick() {
    Intent intent = new Intent(PujaSubCategory.this, MyCart.class);
    startActivity(intent);
  }

  private void loadFromIntent() {
    // This vertical two-span grid replaces the one set in setupViews before any adapter is
    // attached.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
    common_recyclerview.setLayoutManager(gridLayoutManager);
    fromSource = getIntent().getStringExtra("from");
    // Any other source value leaves the grid empty.
    if (fromSource.equals("main")) {
      if (Utilz.isInternetAvailable(this)) {
        // Without a connection no request is made and only a warning is shown.
        fetchSubCategories();
      } else {
        Utilz.amazingMessage(PujaSubCategory.this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
      }
    } else if (fromSource.equals("search")) {
      // The passed list becomes subCategories so that tap positions index the same items the
      // adapter shows; taps from this list carry an empty additional price.
      subCategories = getIntent().getParcelableArrayListExtra("list");
      common_recyclerview.setAdapter(
          new PujaSubCategoryAdapter(showAdditionalPrice, PujaSubCategory.this, subCategories, R.layout.subcatlist_row, new OnClickListener() {
            @Override
            public void twoParameter(String sentId, String filter, int position) {

            }

            @Override
            public void onClick(int position) {
              openPujaDetails("", position);
            }


          }));
    }
  }

  /**
   * Uses the same bottom dialog as the language filter, but shows the current items as a
   * single-column list.
   */
  private void showPujaFilter() {
    final Dialog dialog = new Dialog(PujaSubCategory.this);
    dialog.setContentView(R.layout.activity_filter);
    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    wmlp.copyFrom(dialog.getWindow().getAttributes());
    wmlp.gravity = Gravity.BOTTOM;
    wmlp.windowAnimations = R.style.DialogAnimation;
    dialog.getWindow().setAttributes(wmlp);
    RecyclerView recyclerView = dialog.findViewById(R.id.common_recyclerview);
    ImageView imageView = dialog.findViewById(R.id.cross_icon);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PujaSubCategory.this);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(
        new PujaAdapter(PujaSubCategory.this, subCategories, R.layout.pujhfilter_item, selectedFilter, new OnClickListener() {
          @Override
          public void twoParameter(String sentId, String filter, int position) {
            // A "true" flag stores the item's sent id; any other flag clears the choice to an
            // empty string.
            if (filter.equals("true")) {
              selectedFilter = sentId;
            } else {
              selectedFilter = "";
            }
          }

          @Override
          public void onClick(int position) {

          }
        }));
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Closing reloads the full category list when online; the dialog closes either way.
        if (Utilz.isInternetAvailable(PujaSubCategory.this)) {
          fetchSubCategories();
        }
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Flattens every item's language names into one list, then drops repeats; for items with [A, B]
   * and [B], the result holds A and B in no set order.
   */
  private ArrayList<String> collectLanguages(ArrayList<SubCatListModel> list) {
    ArrayList<String> temp = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      for (int j = 0; j < list.get(i).getPuja_languages().size(); j++) {
        SubCatLanguageModel subCatLanguageModel = list.get(i).getPuja_languages().get(j);
        temp.add(subCatLanguageModel.getLanguage_name());
      }
    }
    // removeDuplicates changes temp itself, so its return value is not needed here.
    removeDuplicates(temp);
    return temp;
  }

  // Removes duplicates in place; the order of the list is not kept
  private ArrayList<String> removeDuplicates(ArrayList<String> list) {
    // Duplicates are judged by String equality, so names that differ only in case both stay.
    Set<String> set = new HashSet<>();
    set.addAll(list);
    list.clear();
    list.addAll(set);
    return list;
  }

  /**
   * Sends the saved city category id, city id and selectedLanguageId, together with the session
   * token and a Bearer header built from the saved token.
   */
  private void fetchSubCategoriesByLanguage() {
    showDailog(PujaSubCategory.this, getResources().getString(R.string.pleaseWait));
    String cityCategoryId = ClsGeneral.getPreferences(PujaSubCategory.this, "city_category_id");
    String cityId = ClsGeneral.getPreferences(PujaSubCategory.this, "city_id");
    String sessionToken = ClsGeneral.getPreferences(PujaSubCategory.this, "sessiontoken");
    String authorisation = "Bearer " + ClsGeneral.getPreferences(PujaSubCategory.this, "token");
    dataProvider.subCategoryBylanguage(sessionToken, authorisation, cityCategoryId, cityId, selectedLanguageId, new DownlodableCallback<SubCatModel>() {
      @Override
      public void onSuccess(final SubCatModel response) {
        closeDialog();
        // Only a status containing "true" replaces the list; otherwise the old grid and list stay.
        // An empty result here leaves an empty grid with no message.
        if (response.getApiStatus().contains("true")) {
          // subCategories is set before the adapter, so a tap position points at the item the
          // adapter shows.
          subCategories = response.getResult();
          common_recyclerview.setAdapter(
              new PujaSubCategoryAdapter(showAdditionalPrice, PujaSubCategory.this, response.getResult(), R.layout.subcatlist_row, new OnClickListener() {
                @Override
                public void twoParameter(String sentId, String filter, int position) {

                }

                @Override
                public void onClick(int position) {
                  // Taps pass the response's additional purohit amount on to the details screen.
                  openPujaDetails(response.getAdditional_purohit_amount(), position);
                }

              }));
        }
      }

      @Override
      public void onFailure(String error) {
        closeDialog();
        // The error text from the callback is shown unchanged.
        Utilz.amazingMessage(PujaSubCategory.this, error, PreferenceName.ERROR_MESSAGE);
      }

      @Override
      public void onUnauthorized(int resCode) {
        // The wait dialog stays up until sign-out completes; then the saved id is cleared and the
        // splash screen replaces this one.
        AuthUI.getInstance().signOut(PujaSubCategory.this).addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            closeDialog();
            ClsGeneral.setPreferences(PujaSubCategory.this, "id", "");
            startActivity(new Intent(PujaSubCategory.this, SplashScreen.class));
            finish();
          }
        });
      }
    });
  }

  /**
   * Loads all pujas for the saved city category; it reads neither selectedFilter nor
   * selectedLanguageId.
   */
  private void fetchSubCategories() {
    showDailog(PujaSubCategory.this, getResources().getString(R.string.pleaseWait));
    String cityCategoryId = ClsGeneral.getPreferences(PujaSubCategory.this, "city_category_id");
    String sessionToken = ClsGeneral.getPreferences(PujaSubCategory.this, "sessiontoken");
    String authorisation = "Bearer " + ClsGeneral.getPreferences(PujaSubCategory.this, "token");
    dataProvider.pujaSubCategory(sessionToken, authorisation, cityCategoryId, new DownlodableCallback<SubCatModel>() {
      @Override
      public void onSuccess(final SubCatModel response) {
        // A status without "true" changes nothing but still reaches closeDialog below.
        if (response.getApiStatus().contains("true")) {
          // An empty result closes the wait dialog and shows a message.
          if (response.getResult().size() == 0) {
            closeDialog();
            Utilz.amazingMessage(PujaSubCategory.this, getResources().getString(R.string.noproductsavailable), PreferenceName.NORMAL_MESSAGE);
            return;
          }
          subCategories = response.getResult();
          common_recyclerview.setAdapter(new PujaSubCategoryAdapter(showAdditionalPrice, PujaSubCategory.this, response.getResult(), R.layout.subcatlist_row, new OnClickListener() {
            @Override
            public void twoParameter(String sentId, String filter, int position) {

            }

            @Override
            public void onClick(int position) {
              openPujaDetails(response.getAdditional_purohit_amount(), position);
            }

          }));
        }
        // Reached by every success path except an empty result, which closes the dialog itself
        // before returning.
        closeDialog();
      }

      @Override
      public void onFailure(String error) {

        closeDialog();
        Utilz.amazingMessage(PujaSubCategory.this, error, PreferenceName.ERROR_MESSAGE);
      }

      @Override
      public void onUnauthorized(int resCode) {
        AuthUI.getInstance().signOut(PujaSubCategory.this).addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            closeDialog();
            ClsGeneral.setPreferences(PujaSubCategory.this, "id", "");
            startActivity(new Intent(PujaSubCategory.this, SplashScreen.class));
            finish();
          }
        });
      }
    });
  }

  /**
   * position must be valid in subCategories, which is why each load stores its list there before
   * setting the adapter.
   */
  private void openPujaDetails(String additionalPrice, int position) {
    ArrayList units = new ArrayList<>();
    ArrayList<SubCatLanguageModel> subCatLanguageModels = subCategories.get(position).getPuja_languages();
    for (int i = 0; i < subCatLanguageModels.size(); i++) {
      units.addAll(subCatLanguageModels.get(i).getLanguage_units());
    }
    Intent pujadetails = new Intent(PujaSubCategory.this, PujaDetails.class);
    // For search results the item's own city category id is saved first, so the city_category_id
    // extra below reads that value instead of the earlier one.
    if (fromSource.equals("search")) {
      ClsGeneral.setPreferences(PujaSubCategory.this, "city_category_id", subCategories.get(position).getCity_category_id());
    }
    // The puja id goes out under both "id" and "pujaid", and the language list under both "desc"
    // and "langList".
    pujadetails.putExtra("id", subCategories.get(position).getPuja_id());
    pujadetails.putExtra("name", subCategories.get(position).getPuja_name());
    pujadetails.putExtra("short_desc", subCategories.get(position).getShort_description());
    pujadetails.putExtra("description", subCategories.get(position).getShort_description());
    pujadetails.putParcelableArrayListExtra("desc", subCategories.get(position).getPuja_languages());
    pujadetails.putExtra("rating", subCategories.get(position).getRating());
    pujadetails.putParcelableArrayListExtra("imagelist", subCategories.get(position).getPuja_image());
    pujadetails.putExtra("pujaid", subCategories.get(position).getPuja_id());
    pujadetails.putExtra("city_category_id", ClsGeneral.getPreferences(PujaSubCategory.this, "city_category_id"));
    pujadetails.putExtra("additionalprice", additionalPrice);
    pujadetails.putParcelableArrayListExtra("langList", subCategories.get(position).getPuja_languages());
    startActivity(pujadetails);
  }

  /**
   * The toolbar's navigation button closes the screen, and the title comes from the saved category
   * name.
   */
  private void setupViews() {
    common_recyclerview.setLayoutManager(new GridLayoutManager(PujaSubCategory.this, 2));
    setSupportActionBar(myToolbar);
    title.setText(ClsGeneral.getPreferences(this, "catname"));
    myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // Both filter cards and their container start hidden, and nothing in this class shows them
    // again.
    cardViewLanguage.setVisibility(View.GONE);
    cardViewPuja.setVisibility(View.GONE);
    filter_layout.setVisibility(View.GONE);
  }
}
