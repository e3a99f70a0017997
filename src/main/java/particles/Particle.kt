/*
 * Holds one particle's size, velocity, opacity and position and draws it either as a scaled bitmap
 * or as a white circle. The constructor and reset(null) randomize every property. Without
 * params.k, that reset places the particle above the top edge, so isOnScreen reports it as off
 * screen until y lies between 0 and params.b.
 */
package particles

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.L_2
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin
import util.ErrorReporter

/**
 * Represents a single particle.
 * Manages position, size, velocity, and visual appearance.
 */
class Particle(
    val randomizer: ErrorReporter,
    val params: L_2,
) {
    var radius: Int = 0
    var bitmap: Bitmap? = null
    var dx: Double = 0.0
    var dy: Double = 0.0
    var x: Double = 0.0
    var y: Double = 0.0
    @JvmField
    var paint: Paint? = null
    var paused: Boolean = false
    var alpha: Int = 255
    var initialized = false

    init {
        initialized = true
        reset(null)
    }

    fun draw(canvas: Canvas) {
        val currentBitmap = bitmap
        if (currentBitmap != null) {
            canvas.drawBitmap(currentBitmap, x.toFloat(), y.toFloat(), getPaint())
        } else {
            canvas.drawCircle(x.toFloat(), y.toFloat(), radius.toFloat(), getPaint())
        }
    }

    /**
     * The paint is created on first use, so reset can set its alpha before any draw happens.
     */
    fun getPaint(): Paint {
        if (paint == null) {
            paint =
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.WHITE
                    style = Paint.Style.FILL
                }
        }
        return paint!!
    }

    fun isOnScreen(): Boolean =
        !initialized || (y > 0 && y < params.b)

    fun reset(startY: Double?) {
        initialized = true

        val minRadius = params.f
        val maxRadius = params.g
        radius = randomizer.randomBetween(minRadius, true, maxRadius)

        // Scale the bitmap if present
        (params.l as Bitmap?)?.let {
            // The bitmap is square, radius by radius; when params.l is null, any earlier bitmap is
            // kept.
            bitmap = Bitmap.createScaledBitmap(it, radius, radius, false)
        }

        // Map radius to velocity range
        val radiusRange = radius - minRadius
        val maxRadiusRange = maxRadius - minRadius
        val velocityRange = params.i - params.h
        // Speed grows linearly with radius. For example, minRadius 2, maxRadius 10 and radius 6
        // give a fraction of 4/8 = 0.5, and with params.h 1 and params.i 3 the velocity is 1 + 0.5
        // × 2 = 2.
        val velocity = params.h + (radiusRange.toFloat() / maxRadiusRange) * velocityRange

        // Calculate direction with some randomness
        val dxRandomness = params.e
        val random = randomizer.random as Random
        // The result lies within ±(params.e + 1), with the sign chosen at random.
        val randomAngle = random.nextDouble() * (dxRandomness + 1) * (if (random.nextBoolean()) 1 else -1)
        val randomAngleDegrees = Math.toRadians(randomAngle)

        // Using sine for dx and cosine for dy keeps the total speed equal to velocity. An angle of
        // 0 gives dx 0 and dy equal to velocity, so the particle moves straight along +y.
        dx = velocity * sin(randomAngleDegrees)
        dy = velocity * cos(randomAngleDegrees)

        // Random opacity
        alpha = randomizer.randomBetween(params.c, false, params.d)
        getPaint().alpha = alpha

        // Set initial position
        x = random.nextDouble() * (params.a + 1)
        // A given startY places the particle at that height exactly.
        if (startY != null) {
            y = startY
        } else {
            y = random.nextDouble() * (params.b + 1)
            // Unless params.k is set, move the start up by the height and the radius
            if (!params.k) {
                // With params.b 100 and radius 5, y moves from [0, 101) to [-105, -4), entirely
                // above the top edge.
                y = y - params.b - radius
            }
        }
    }
}
