/*
 * Checks AnimatorProxy on a view laid out at (40, 20) with a 100×100 size. There is one proxy per
 * view while it is the view's animation. Position, alpha, scale and pivot settings are traced
 * through the transformation it reports. With nothing set, that transformation is the identity.
 */
package me.bakumon.moneykeeper

import android.graphics.Matrix
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Transformation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnimatorProxyTest {

    private val view = View(RuntimeEnvironment.getApplication()).apply { layout(40, 20, 140, 120) }

    /** Where the proxy's transformation puts the view's local point (x, y). */
    private fun AnimatorProxy.map(x: Float, y: Float): List<Float> {
        val t = Transformation()
        getTransformation(0, t)
        val point = floatArrayOf(x, y)
        t.matrix.mapPoints(point)
        // Rounding to two decimals absorbs float error in the matrix.
        return point.map { Math.round(it * 100) / 100f }
    }

    @Test
    fun wrapKeepsOneProxyWhileItIsTheViewsAnimation() {
        val proxy = AnimatorProxy.wrap(view)
        assertSame(proxy, AnimatorProxy.wrap(view))
        assertSame(proxy, view.animation)
        view.animation = AlphaAnimation(0f, 1f)
        // Once another animation replaces the proxy on the view, wrap makes a new proxy.
        assertNotSame(proxy, AnimatorProxy.wrap(view))
    }

    @Test
    fun propertiesReachTheTransformation() {
        val proxy = AnimatorProxy.wrap(view)
        // setX(100) against left 40 gives translationX 60, and setY(50) against top 20 gives 30,
        // so the local origin maps to (60, 30).
        proxy.setX(100f)
        proxy.setY(50f)
        assertEquals(60f, proxy.translationX)
        assertEquals(100f, proxy.x)
        assertEquals(listOf(60f, 30f), proxy.map(0f, 0f))

        proxy.alpha = 0.5f
        val t = Transformation()
        proxy.getTransformation(0, t)
        assertEquals(0.5f, t.alpha)

        // scaled about the centre, (50, 50), unless a pivot is set
        proxy.translationX = 0f
        proxy.translationY = 0f
        proxy.scaleX = 2f
        proxy.scaleY = 2f
        // About the centre (50, 50), point 100 maps to 50 + (100 − 50) × 2 = 150 on each axis.
        assertEquals(listOf(150f, 150f), proxy.map(100f, 100f))
        proxy.pivotX = 0f
        // Once a pivot is set, both axes use the set pivots, and pivotY is still 0: 0 + 100 × 2 =
        // 200 on each axis.
        assertEquals(listOf(200f, 200f), proxy.map(100f, 100f))
    }

    @Test
    fun identityWithNothingSet() {
        val t = Transformation()
        AnimatorProxy.wrap(view).getTransformation(0, t)
        val values = FloatArray(9)
        t.matrix.getValues(values)
        val identity = FloatArray(9)
        Matrix().getValues(identity)
        // The delta is 0, so any stray matrix value fails the test.
        assertArrayEquals(identity, values, 0f)
    }
}
