/*
 * Maps data binding ids to names and layouts for this module, and lists the mappers it depends on.
 * Both layout tables are empty, so getDataBinder returns null and getLayoutId returns 0 for any
 * input. Only convertBrIdToString yields values, by reading the static id-to-name table that is
 * built once, on first use of InnerBrLookup. collectDependencies hands back two further mappers so
 * that bindings and ids defined in those modules can also be resolved.
 */
package ch.callador.momentum_shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and with the lookup empty every layoutId
    // gives 0. The tag check is therefore skipped and null is returned, meaning this mapper
    // produces no binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot throw on a null or empty array; both cases
    // return null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns the same 0 that signals an unknown layout, without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry; with the map empty, any tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 53 return their BR name, for example 33 gives "resolver"; any other id gives null
    // from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callador.momentum.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 54 matches the 54 entries put in the static block, one per BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(54);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionImageResId");
      sKeys.put(2, "actionsOnAttendeesEnabled");
      sKeys.put(3, "additionalInfo");
      sKeys.put(4, "area");
      sKeys.put(5, "attendee");
      sKeys.put(6, "attendeesAction");
      sKeys.put(7, "canAccessAreas");
      sKeys.put(8, "canOpenAttendeeDetail");
      sKeys.put(9, "changeStatusViewModel");
      sKeys.put(10, "contact");
      sKeys.put(11, "coordinates");
      sKeys.put(12, "currentUserStatus");
      sKeys.put(13, "datetime");
      sKeys.put(14, "description");
      sKeys.put(15, "emergencyNumber");
      sKeys.put(16, "enableActionsOnRescuers");
      sKeys.put(17, "enabled");
      sKeys.put(18, "endTime");
      sKeys.put(19, "engagementProfileViewModel");
      sKeys.put(20, "errorMessage");
      sKeys.put(21, "errorTitle");
      sKeys.put(22, "filter");
      sKeys.put(23, "group");
      sKeys.put(24, "groupsViewModel");
      sKeys.put(25, "icon");
      sKeys.put(26, "intervention");
      sKeys.put(27, "interventionStatus");
      sKeys.put(28, "isAllDay");
      sKeys.put(29, "isVisible");
      sKeys.put(30, "item");
      sKeys.put(31, "loginViewModel");
      sKeys.put(32, "name");
      sKeys.put(33, "resolver");
      sKeys.put(34, "selected");
      sKeys.put(35, "selectionViewModel");
      sKeys.put(36, "setting");
      sKeys.put(37, "sharedCustomer");
      sKeys.put(38, "showNetworkError");
      sKeys.put(39, "skipButtonVisible");
      sKeys.put(40, "startTime");
      sKeys.put(41, "subtitle");
      sKeys.put(42, "text");
      sKeys.put(43, "timeFrame");
      sKeys.put(44, "timeSlotRecap");
      sKeys.put(45, "title");
      sKeys.put(46, "transport");
      sKeys.put(47, "type");
      sKeys.put(48, "userStatus");
      sKeys.put(49, "userViewModel");
      sKeys.put(50, "viewModel");
      sKeys.put(51, "viewModelResolvers");
      sKeys.put(52, "weekDay");
      sKeys.put(53, "widget");
    }
  }

  /**
   * No entries are ever added, so getLayoutId finds nothing for any tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
