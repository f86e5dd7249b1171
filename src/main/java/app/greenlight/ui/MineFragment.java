/*
 * Shows the "mine" page, built from the layout's icon, app-name and ICP views plus three tappable
 * rows for the ICP record, the privacy agreement and the user agreement. The base class calls
 * inflateBinding from onCreateView, then bindListeners and initViews from onViewCreated.
 * inflateBinding builds the typed binding by hand and fails fast if the layout lacks any view it
 * needs. Each row's listener holds this fragment and starts one activity from it, and initViews
 * has nothing to set up.
 */
package app.greenlight.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.greenlight.databinding.GreenlightFragmentMineBinding;

import com.chicanabhor.abject.R;

import kotlin.jvm.internal.Intrinsics;

public final class MineFragment extends ViewBindingFragment {
    public static final int INDEX = 0;

    public MineFragment() {
        super();
    }

    @Override // app.greenlight.ui.ViewBindingFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Because the parent is null and attachToRoot is false, the returned view is the layout
        // root itself and the container argument is ignored.
        View view = inflater.inflate(R.layout.greenlight_fragment_mine, null, false);
        // Each required view is looked up in turn; the first missing id is reported below
        int missingId = R.id.iv_icon;
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            missingId = R.id.ll_icp;
            LinearLayout llIcp = (LinearLayout) view.findViewById(R.id.ll_icp);
            if (llIcp != null) {
                missingId = R.id.ll_privacy_agreement;
                LinearLayout llPrivacyAgreement = (LinearLayout) view.findViewById(R.id.ll_privacy_agreement);
                if (llPrivacyAgreement != null) {
                    missingId = R.id.ll_user_agreement;
                    LinearLayout llUserAgreement = (LinearLayout) view.findViewById(R.id.ll_user_agreement);
                    if (llUserAgreement != null) {
                        missingId = R.id.tv_app_name;
                        TextView tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
                        if (tvAppName != null) {
                            missingId = R.id.tv_icp;
                            TextView tvIcp = (TextView) view.findViewById(R.id.tv_icp);
                            if (tvIcp != null) {
                                // Reached only when all six lookups succeeded; the cast throws
                                // ClassCastException if the layout root is not a ConstraintLayout.
                                GreenlightFragmentMineBinding binding = new GreenlightFragmentMineBinding((ConstraintLayout) view,
                                        ivIcon, llIcp, llPrivacyAgreement, llUserAgreement, tvAppName, tvIcp);
                                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id whose lookup failed; for example, if ll_icp is absent, the
        // message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.greenlight.ui.ViewBindingFragment
    public void initViews() {
    }

    /**
     * Runs from onViewCreated before initViews; each listener keeps this fragment so it can start
     * its activity later.
     */
    @Override // app.greenlight.ui.ViewBindingFragment
    public void bindListeners() {
        ((GreenlightFragmentMineBinding) getBinding()).llPrivacyAgreement.setOnClickListener(new PrivacyClickListener(this));
        ((GreenlightFragmentMineBinding) getBinding()).llUserAgreement.setOnClickListener(new UserAgreementClickListener(this));
        ((GreenlightFragmentMineBinding) getBinding()).llIcp.setOnClickListener(new IcpClickListener(this));
    }
}
