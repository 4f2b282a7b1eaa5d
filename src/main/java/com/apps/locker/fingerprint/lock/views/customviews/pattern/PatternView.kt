/*
 * A grid pattern lock view: touch events are mapped to grid cells, connected into a path, and
 * drawn as lines over the dots. In practice mode, touches build `path` and `visitedNodes`. On
 * lift, the path is styled as a success or an error against `templatePattern` and reported to the
 * listener as JSON. With practice off, the template is shown with the default style and touches go
 * to the base View. `nodeGrid`, `cellSize` and `hitRadius` are only usable after `onSizeChanged`
 * has called `rebuildGrid`, so drawing and touch handling depend on that having run first.
 */
package com.apps.locker.fingerprint.lock.views.customviews.pattern

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper
import com.google.gson.Gson
import app.theme.PatternLockTheme
import listener.PasswordListener
import settings.AppSettings
import kotlin.math.absoluteValue
import kotlin.math.sqrt

class PatternView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    protected lateinit var uiHandler: Handler
    protected var cellSize = 0
    protected var paint: Paint? = null
    private var passwordListener: PasswordListener? = null
    protected var path: MutableList<PatternPoint?>? = null
    protected var visitedNodes: MutableSet<PatternPoint?>? = null
    protected var hapticEnabled = false
    /**
     * The distance in pixels from a dot's center within which a touch selects it. It is half the
     * node radius, set in `rebuildGrid`.
     */
    protected var hitRadius = 0
    protected var gridSize = 3
    protected var viewSize = 100
    protected var practiceEnabled = true
    /**
     * Indexed as `[x][y]`, which is column first, then row. It stays empty until the view gets a
     * size.
     */
    protected var nodeGrid = Array(0) { arrayOfNulls<PatternDot>(0) }
    protected var templatePattern: List<PatternPoint?> = emptyList()
    protected var defaultStyle: NodeStyle = DefaultNodeStyle()
    protected var touchPoint = PatternPoint(-1, -1)
    protected var hoverCell = PatternPoint(-1, -1)
    protected var touching = false
    protected var finished = false
    protected var errorStyle: NodeStyle = ErrorNodeStyle()
    protected var successStyle: NodeStyle = SuccessNodeStyle()
    protected lateinit var vibrator: Vibrator
    lateinit var appContext: Context
    var patternTheme: PatternLockTheme

    init {
        this.appContext = context
        uiHandler = Handler()
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        finished = false
        // `templatePattern` is still empty here, so the deactivation inside touches no node of the
        // still-empty `nodeGrid`.
        setPracticeMode(true)
        patternTheme = ThemeHelper.getInstance(context).getThemeAt(0, 0) as PatternLockTheme
    }

    /**
     * Switching mode clears the other mode's styling: practice deactivates the template nodes and
     * starts a new, empty path, while non-practice deactivates the drawn path and marks the
     * template nodes with the default style.
     */
    fun setPracticeMode(practiceMode: Boolean) {
        finished = false
        practiceEnabled = practiceMode
        if (practiceMode) {
            path = ArrayList<PatternPoint?>()
            visitedNodes = HashSet<PatternPoint?>()
            deactivateNodes(templatePattern)
        } else {
            deactivateNodes(path!!)
            applyStyles(templatePattern, defaultStyle)
        }
    }

    // Also selects the node jumped over between the last node and this one
    private fun connectCell(cell: PatternPoint) {
        // `skipped` starts at the target cell's coordinates, and only the coordinate lying between
        // the last cell and this one is then moved.
        val skipped = PatternPoint(cell)
        if (path != null && path!!.isNotEmpty()) {
            val last = path!!.get(path!!.size - 1)
            // For example, last (0,0) to cell (2,0) gives skipped (1,0), which is added before
            // (2,0).
            if ((cell.x - last!!.x).absoluteValue == 2 && cell.y == last.y) {
                skipped.x = (last.x + cell.x) / 2
                addToPath(path, skipped)
                visitedNodes!!.add(skipped)
            } else if ((cell.y - last.y).absoluteValue == 2 && cell.x == last.x) {
                skipped.y = (last.y + cell.y) / 2
                addToPath(path, skipped)
                visitedNodes!!.add(skipped)
            } else if ((cell.x - last.x).absoluteValue == 2 && (cell.y - last.y).absoluteValue == 2) {
                skipped.x = (cell.x + last.x) / 2
                skipped.y = (last.y + cell.y) / 2
                if (!visitedNodes!!.contains(skipped)) {
                    addToPath(path, skipped)
                    visitedNodes!!.add(skipped)
                }
            }
        }
        // The target cell always comes last, so the path order matches the order of the gesture.
        addToPath(path, cell)
        visitedNodes!!.add(cell)
    }

    private fun addToPath(patternPath: MutableList<PatternPoint?>?, cell: PatternPoint) {
        // Style 1 is the value given to a node as it joins the path, and it matches the value of
        // `DefaultNodeStyle`.
        nodeGrid[cell.x][cell.y]!!.setStyle(1)
        patternPath!!.add(cell)
    }

    private fun deactivateNodes(nodes: List<PatternPoint?>) {
        for (node in nodes) {
            Log.d("TAG", "clearPatternCAllng: ")
            // Style 0 is written back to every listed node, which undoes the style set in
            // `addToPath`.
            nodeGrid[node!!.x][node.y]!!.setStyle(0)
        }
    }

    private fun initPaint(nodeRadius: Float) {
        val color: Int = themeResources.getColor(patternTheme.colorRes)
        this.paint = Paint()
        paint!!.setColor(color)
        paint!!.strokeCap = Paint.Cap.ROUND
        paint!!.flags = Paint.ANTI_ALIAS_FLAG
        // The stroke width scales with the node size. With `nodeRadius` 75, theme type 1 gives
        // 18.75 and other types give 3.75.
        if (patternTheme.type == 1) {
            paint!!.strokeWidth = 0.25f * nodeRadius
        } else {
            paint!!.strokeWidth = 0.05f * nodeRadius
        }
    }

    /**
     * Worked example for a 300 px view and a 3x3 grid: `cellSize` is 100, `nodeRadius` is 75,
     * `hitRadius` is 37, and dot centers sit at 50, 150 and 250 on each axis.
     */
    private fun rebuildGrid() {
        cellSize = viewSize / gridSize
        val nodeRadius = cellSize * 0.75f
        hitRadius = (nodeRadius / 2.0f).toInt()
        val radiusInt = (cellSize / 2)
        val themeResources = themeResources
        // The grid is replaced completely, so every style applied earlier is lost. That is why the
        // template styling is applied again below.
        nodeGrid = Array(gridSize) { arrayOfNulls<PatternDot>(gridSize) }

        for (i in 0 until gridSize) {
            for (j in 0 until gridSize) {
                nodeGrid[i][j] = PatternDot(
                    appContext, themeResources, nodeRadius, PatternPoint(
                        cellSize * i + radiusInt,
                        cellSize * j + radiusInt
                    ), true, patternTheme.normalIcons[gridSize * j + i],
                    patternTheme.selectedIcons[gridSize * j + i]
                )
            }
        }
        if (!practiceEnabled) {
            applyStyles(templatePattern, defaultStyle)
        }
        initPaint(nodeRadius)
    }

    private fun applyStyles(pattern: List<PatternPoint?>, style: NodeStyle) {
        for (i in pattern.indices) {
            val point = pattern[i]
            val node = nodeGrid[point!!.x][point.y]
            node!!.setStyle(style.styleIndex(node, i, pattern.size, point.x, point.y, gridSize))
        }
    }

    private val themeResources: Resources
        get() = appContext.getResources()

    public override fun onDraw(canvas: Canvas) {
        // The template path is drawn unless practice mode is on, in which case the live path is
        // drawn.
        var pathToDraw: List<PatternPoint?>? = templatePattern
        if (practiceEnabled) {
            pathToDraw = path
        }
        if (AppSettings.getInstance(appContext).isPatternVisible) {
            // `NodeIterator` turns grid cells into pixel centers, so the lines join the dots
            // rather than cell indexes.
            val nodeIterator: Iterator<PatternPoint> = NodeIterator(pathToDraw!!.iterator())
            if (nodeIterator.hasNext()) {
                var currentNode: PatternPoint = nodeIterator.next()
                while (nodeIterator.hasNext()) {
                    val nextNode = nodeIterator.next()
                    canvas.drawLine(
                        currentNode.x.toFloat() - 1.0f, currentNode.y.toFloat() - 1.0f,
                        nextNode.x.toFloat() - 1.0f, nextNode.y.toFloat() - 1.0f, paint!!
                    )
                    currentNode = nextNode
                }
                // While a finger is down, a trailing line runs from the last connected dot to the
                // current touch point.
                if (touching) {
                    canvas.drawLine(
                        currentNode.x.toFloat() - 1.0f, currentNode.y.toFloat() - 1.0f,
                        touchPoint.x.toFloat(), touchPoint.y.toFloat(), paint!!
                    )
                }
            }
        }

        // The dots are drawn after the lines, so they sit on top of them.
        for (i in 0 until gridSize) {
            for (j in 0 until gridSize) {
                nodeGrid[j][i]!!.draw(canvas)
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for both dimensions resolves the height from the same spec as the
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    public override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Only the width sets `viewSize`, and the cell size is derived from it.
        viewSize = width
        rebuildGrid()
        if (!practiceEnabled) {
            applyStyles(templatePattern, defaultStyle)
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!practiceEnabled) {
            // With practice off, the pattern does not respond to touch.
            return super.onTouchEvent(motionEvent)
        }
        var consume: Boolean
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch on a finished pattern clears the old path before a new one starts.
                if (finished) {
                    clearPattern()
                }
                passwordListener?.onReset()
                touching = true
                consume = true
            }

            MotionEvent.ACTION_MOVE -> consume = true
            MotionEvent.ACTION_UP -> {
                consume = true
                touching = false
                finishPattern()
            }

            else -> return super.onTouchEvent(motionEvent)
        }

        // hoverCell is the touched cell as x and y, matching the [x][y] layout of nodeGrid.
        touchPoint.x = motionEvent.getX().toInt()
        touchPoint.y = motionEvent.getY().toInt()
        hoverCell.x = touchPoint.x / cellSize
        hoverCell.y = touchPoint.y / cellSize
        if (hoverCell.x >= 0 && hoverCell.x < gridSize && hoverCell.y >= 0 && hoverCell.y < gridSize) {
            val dotCenter: PatternPoint = nodeGrid[hoverCell.x][hoverCell.y]!!.getPoint()
            // Worked example on the 300 px grid: a touch at (160,40) falls in cell (1,0), whose
            // center is (150,50). The distance is about 14, which is below 37, so the cell is
            // connected unless it was already visited.
            if ((sqrt(
                    (Math.pow(
                        ((motionEvent.getX() - dotCenter.x).toDouble()),
                        2.0
                    ) + Math.pow(
                        ((motionEvent.getY() - dotCenter.y).toDouble()),
                        2.0
                    )
                ))).toInt() < hitRadius && !visitedNodes!!.contains(hoverCell)
            ) {
                if (hapticEnabled) {
                    vibrator.vibrate(35L)
                }
                this.connectCell(PatternPoint(hoverCell))
            }
        }
        invalidate()
        return consume
    }

    private fun finishPattern() {
        finished = true
        // Kotlin `==` on lists calls `equals`, which compares the cells in order. The same cells
        // drawn in a different order count as an error.
        val style: NodeStyle = if ((path == templatePattern)) {
            successStyle
        } else {
            errorStyle
        }
        // Style 3 or 4 overwrites the style 1 set on each path node.
        applyStyles(path!!, style)
        if (passwordListener != null) {
            // The listener receives the path as a Gson JSON array of its points.
            passwordListener!!.onComplete(Gson().toJson(path))
        }
    }

    fun scheduleReset() {
        val runnable = Runnable { resetAndInvalidate(this@PatternView) }
        // The pattern stays visible for 500 ms on the main thread before it is cleared and
        // redrawn.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 500)
        Log.d("TAG", "resetCheck: 2")
    }

    private fun resetAndInvalidate(lockView: PatternView) {
        lockView.clearPattern()
        lockView.invalidate()
    }

    fun clearPattern() {
        // The nodes are deactivated before the path is cleared, because clearing first would leave
        // nothing to reset.
        deactivateNodes(path!!)
        path!!.clear()
        visitedNodes!!.clear()
        finished = false
    }

    fun setOnPasswordListener(passwordListener: PasswordListener?) {
        this.passwordListener = passwordListener
    }

    fun setTheme(patternTheme: PatternLockTheme) {
        // Only a theme whose type differs replaces the current one and rebuilds the grid. A theme
        // with the same type is ignored.
        if (patternTheme.type != this.patternTheme.type) {
            this.patternTheme = patternTheme
            rebuildGrid()
            invalidate()
        }
    }

    // Maps each path cell to the center of its node on screen
    private inner class NodeIterator(private val nodeIterator: Iterator<PatternPoint?>) :
        Iterator<PatternPoint> {

        override fun hasNext(): Boolean {
            return nodeIterator.hasNext()
        }

        override fun next(): PatternPoint {
            val cell = nodeIterator.next()
            // Each value returned is the dot's pixel center, taken from the node at the cell's
            // `[x][y]` position.
            return nodeGrid[cell!!.x][cell.y]!!.getPoint()
        }
    }

    /**
     * Used for the template when practice is off, and gives every node style 1 whatever its
     * position.
     */
    class DefaultNodeStyle : NodeStyle {
        override fun styleIndex(
            dot: PatternDot?,
            pointIndex: Int,
            patternSize: Int,
            patternXPoint: Int,
            patternYPoint: Int,
            lockViewSize: Int
        ): Int {
            return 1
        }
    }

    /**
     * Returns the value given to PatternDot.setStyle for the point at pointIndex within a pattern
     * of patternSize cells.
     */
    interface NodeStyle {
        fun styleIndex(
            node: PatternDot?,
            pointIndex: Int,
            patternSize: Int,
            patternXPoint: Int,
            patternYPoint: Int,
            lockViewSize: Int
        ): Int
    }

    /**
     * Applied to every node of a path that equals the template.
     */
    class SuccessNodeStyle : NodeStyle {
        override fun styleIndex(
            dot: PatternDot?,
            pointIndex: Int,
            patternSize: Int,
            patternXPoint: Int,
            patternYPoint: Int,
            lockViewSize: Int
        ): Int {
            return 3
        }
    }

    /**
     * Applied to every node of a path that differs from the template.
     */
    class ErrorNodeStyle : NodeStyle {
        override fun styleIndex(
            dot: PatternDot?,
            pointIndex: Int,
            patternSize: Int,
            patternXPoint: Int,
            patternYPoint: Int,
            lockViewSize: Int
        ): Int {
            return 4
        }
    }
}
