package unnamed

import com.velveza.aimaster.initial.InitialCustomSetupActivity

/** A custom setup step with a previous step: the setup screen's previous button calls it. */
interface PreviousStepNavigable {
    fun onPreviousStep(activity: InitialCustomSetupActivity)
}
