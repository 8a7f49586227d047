package activity.fridge.ui.dashboard

import activity.fridge.ui.BottomViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentDashboardBinding

class DashboardFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one BottomViewModel instance with any
     * sibling fragment that uses activityViewModels.
     */
    private val viewModel : BottomViewModel by activityViewModels()

    private lateinit var viewBinding : FragmentDashboardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        viewBinding.viewModel = viewModel;

        return viewBinding.root
    }

    /**
     * Runs on every return to this screen, so the poll mode and graph page are reset each
     * time, not only on first creation.
     */
    override fun onResume() {
        super.onResume()

        viewModel.pollMode = 1;

        viewModel.graphPage = 0;
    }

}
