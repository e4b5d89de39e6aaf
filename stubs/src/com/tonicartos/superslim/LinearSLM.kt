// Stand-in for com.tonicartos.superslim (SuperSLIM), which is not served here.
package com.tonicartos.superslim

/** The linear section layout: the items of a section one under the other. */
class LinearSLM {
    companion object {
        const val ID = "linear"
    }
}
