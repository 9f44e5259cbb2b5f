// Equivalent of the data-binding compiler's generated mapper that DataBindingUtil looks up: the app's one data-binding layout.
package androidx.databinding;

import android.view.View;

import com.renvolin.R;
import com.renvolin.databinding.ActivityVideoRecordBindingImpl;

/**
 * Builds the one data binding this app defines, for the view or root-view set and layout id it is
 * given, and maps layout tags and binding ids back to their values.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only activity_video_record has a binding here. Any other layout id falls through to
        // null.
        if (layoutId == R.layout.activity_video_record) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The root must carry the tag "layout/activity_video_record_0". A missing tag and any
            // other tag each throw.
            if ("layout/activity_video_record_0".equals(tag)) {
                return new ActivityVideoRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds across several root views, so the array form always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The one known tag maps to its layout id. Every other tag, null included, maps to 0.
        return "layout/activity_video_record_0".equals(tag) ? R.layout.activity_video_record : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the catch-all "_all". No other binding id is known, so others map to null.
        return localId == 0 ? "_all" : null;
    }
}
