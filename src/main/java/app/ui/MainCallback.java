package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chicanabhor.abject.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soltato.bound.activity.MainActivity;

/**
 * Keeps a reference to the main activity and gives each tab its custom view: the title and icon
 * of its position, the default tab in its selected colour and icon.
 */
public final class MainCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity mainActivity;

    public MainCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        View view = mainActivity.getLayoutInflater().inflate(R.layout.main_tab_item, null, false);
        boolean selected = position == MainActivity.defaultTab;
        TextView tabText = view.findViewById(R.id.tab_text);
        tabText.setText(mainActivity.getTabTitles().get(position));
        tabText.setTextColor(mainActivity.getResources().getColor(selected ? R.color.main_tab_color_selected : R.color.main_tab_color_normal));
        ImageView tabIcon = view.findViewById(R.id.tab_icon);
        tabIcon.setImageResource((selected ? mainActivity.getSelectedTabIcons() : mainActivity.getNormalTabIcons()).get(position));
        tab.setCustomView(view);
    }
}
