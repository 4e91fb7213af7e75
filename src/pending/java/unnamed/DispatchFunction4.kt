/*
 * Adapts many unrelated callbacks to one single-argument function: the byte kind picks a branch in
 * invoke, and that branch casts first, second, third and the argument p1 to the types it needs.
 * The branches build lazy list content, step fling and scroll animations, draw text highlights and
 * clipped outlines, configure requests and a web view, and update selections and focus. Branches
 * that only act return Unit. Others return a built object, a Boolean, or null when a value matches
 * none of the expected cases. The stored values are never reassigned, so repeated calls reuse the
 * same captured objects.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.media3.exoplayer.ExoPlayer
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import java.util.Collections
import kotlin.math.abs

/**
 * kind is fixed at construction and selects the branch in invoke. If first, second, third or p1 do
 * not match the types that branch casts to, the call throws ClassCastException before any work is
 * done.
 */
class DispatchFunction4(val first: Any?, val second: Any?, val third: Any?, val kind: Byte) : Function1<Any?, Any?> {

	/**
	 * Fixes kind 27 and stores the String as first, so the selection toggle in branch 27 receives
	 * its value, selection and callback in the order it reads them.
	 */
	constructor(second: k40, third: Function1<Any?, Any?>, first: String) : this(first, second, third, 27)

	/**
	 * Fixes kind 8 for the scroll step; the x8c argument is not stored.
	 */
	constructor(first: l92, ignored: x8c, second: a16, third: q3a) : this(first, second, third, 8)

	/**
	 * Fixes kind 13 for the fling step; the p53 argument is not stored.
	 */
	constructor(first: el9, second: u2a, third: el9, fourth: p53) : this(first, second, third, 13)

	/**
	 * Swaps the first two arguments, so the String passed second ends up in first.
	 */
	constructor(second: Any?, first: String, third: Any?, kind: Byte) : this(first, second, third, kind)

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0.toByte() -> {
				// Builds an ia6 from a key, the holder's id and the parameters, then stores it
				// into the y96 builder; e() is called before every write to a builder's b.
				val actionKey = first as String
				val holder = second as sa0
				val parameters = third as no7
				val builder = p1 as y96

				val callbackBuilder = ia6.p()
				callbackBuilder.e()
				(callbackBuilder.b as ia6).s(actionKey)
				val id = holder.a
				callbackBuilder.e()
				(callbackBuilder.b as ia6).r(id)

				// Entries are copied in the map's iteration order, and each d8 key is replaced by
				// its a value.
				val map = Collections.unmodifiableMap(parameters.a)
				val list = ArrayList<Pair<String, Any?>>(map.size)
				for (entry in map.entries) {
					val key = entry.key as d8
					val value = entry.value
					list.add(Pair(key.a, value))
				}
				val parameterBundle = s31.p(*list.toTypedArray())
				// The parameter bundle is nested inside an outer bundle under one fixed key, so
				// only that outer bundle is marshalled.
				val bundle = s31.p(Pair("ActionCallbackBroadcastReceiver:parameters", parameterBundle))

				// The parameters are stored as the marshalled bytes of the bundle.
				val parcel = Parcel.obtain()
				bundle.writeToParcel(parcel, 0)
				val bytes = parcel.marshall()
				// The parcel is recycled only after marshall() has copied out its bytes.
				parcel.recycle()
				val byteString = na1.f(bytes, 0, bytes.size)
				callbackBuilder.e()
				(callbackBuilder.b as ia6).q(byteString)
				val callback = callbackBuilder.b() as ia6

				builder.e()
				(builder.b as la6).D(callback)

				return Unit
			}
			1.toByte() -> {
				val itemsState = first as jwa
				val config = second as wp
				val onItemClick = third as Function1<Any?, Any?>
				val scope = p1 as me6

				val items = itemsState.value as List<*>
				val keyFactory = mp(2.toByte())
				val size = items.size
				val keys = iq(keyFactory, items, 1.toByte())
				val contentTypes = jq(items, 1.toByte())
				val content = lq(items, config, onItemClick, 0.toByte())
				scope.h0(size, keys, contentTypes, yx1(802480018, true, content))

				return Unit
			}
			2.toByte() -> {
				val previousValue = first as el9
				val scrollState = second as bvb
				val velocity = third as el9
				val animation = p1 as y20

				// Each animation frame applies only the change since the last frame, so
				// previousValue must be updated after every step.
				val delta = (animation.e.value as Number).toFloat() - previousValue.a
				val before = scrollState.c.f()
				scrollState.b(before + delta)
				// consumed is measured from the state's actual change, so any clamping inside
				// scrollState.b shows up here.
				val consumed = scrollState.c.f() - before
				previousValue.a = (animation.e.value as Number).toFloat()
				// velocity keeps the latest value of animation.a.b evaluated at animation.f,
				// available to whoever reads it after the animation ends.
				velocity.a = (animation.a.b.invoke(animation.f) as Number).toFloat()
				// Example: previous 10, new value 25 gives delta 15. If the state only moves by
				// 12, the gap of 3 exceeds 0.5, so animation.a() is called.
				if (abs(delta - consumed) > 0.5f) animation.a()

				return Unit
			}
			3.toByte() -> {
				val ids = second as List<*>
				val title = first as String
				val mapper = third as v90
				val scope = p1 as me6

				val header = fb0(title, mapper, 0.toByte())
				me6.g0(scope, null, null, yx1(-1461278951, true, header), 3)
				val size = ids.size
				val contentTypes = jq(ids, 3.toByte())
				val content = lq(ids, title, mapper, 1.toByte())
				scope.h0(size, null, contentTypes, yx1(802480018, true, content))

				return Unit
			}
			4.toByte() -> {
				val itemsState = first as jwa
				val pager = second as oec
				val onItemClick = third as Function1<Any?, Any?>
				val scope = p1 as me6

				// An empty list emits only the single agd.e item instead of items.
				if (!(itemsState.value as List<*>).isEmpty()) {
					val items = itemsState.value as List<*>
					val size = items.size
					val contentTypes = jq(items, 4.toByte())
					val content = mq(items, pager, itemsState, onItemClick, 1.toByte())
					scope.h0(size, null, contentTypes, yx1(2039820996, true, content))
				} else {
					me6.g0(scope, null, null, agd.e, 3)
				}

				return Unit
			}
			5.toByte() -> {
				val onTextChange = first as Function1<Any?, Any?>
				val fieldValueState = second as jq7<tjb>
				val textState = third as jq7<String>
				val newValue = p1 as tjb

				fieldValueState.value = newValue
				// unchanged is computed before textState is overwritten. An update that keeps the
				// same text still stores the new value but does not call onTextChange.
				val unchanged = textState.value == newValue.a.b
				val annotated = newValue.a
				textState.value = annotated.b
				if (!unchanged) onTextChange(annotated.b)

				return Unit
			}
			6.toByte() -> {
				val uiState = first as kh0
				val header = second as cx8
				val onItemClick = third as Function1<Any?, Any?>
				val scope = p1 as me6

				val headerContent = g9(header, 4.toByte())
				me6.g0(scope, null, null, yx1(-1939426679, true, headerContent), 3)

				// Groups are emitted only for a jh0 state; any other state gets just the header
				// and the trailing oc.d item.
				if (uiState is jh0) {
					for (entry in (uiState.a as vp8).entries) {
						val key = entry.key as j4c
						val group = entry.value as List<*>
						val groupContent = bq(key, group, onItemClick, 3.toByte())
						me6.g0(scope, null, null, yx1(1200755963, true, groupContent), 3)
					}
				}

				me6.g0(scope, null, null, oc.d, 3)

				return Unit
			}
			7.toByte() -> {
				val scope = first as oec
				val target = second as hu3
				val listener = third as ll9
				val enabled = p1 as Boolean

				fk2.D(scope, target, enabled, listener)
				fv.D(scope, null, null, gv1(scope, target, enabled, listener, null, 0.toByte()), 3)

				return Unit
			}
			8.toByte() -> {
				val scrollNode = first as l92
				val continuation = second as a16
				val scrollScope = third as q3a
				val value = p1 as Float

				// sign is 1 when scrollNode.q is set and -1 otherwise. It is applied on the way in
				// and again on the result, so consumed has the same orientation as value.
				var sign = -1.0f
				if (scrollNode.q) {
					sign = 1.0f
				}
				val scaled = sign * value
				val logic = scrollNode.p
				val offset = logic.f(logic.i(scaled))
				val scrollLogic = scrollScope.a
				val consumed = logic.h(logic.f(scrollLogic.d(scrollLogic.k, offset, 1))) * sign
				// Example: value 20 with consumed 15 reports the error to continuation; consumed
				// 20 or more leaves it untouched.
				if (abs(consumed) < abs(value)) {
					continuation.e(at2.a("Scroll animation cancelled because scroll was not consumed ($consumed < $value)", null))
				}

				return Unit
			}
			9.toByte() -> {
				val lifecycleOwner = first as oj6
				val holder = second as yf2
				val context = third as Context

				val observer = qc2(holder, context)
				lifecycleOwner.m().y(observer)
				return kt0(lifecycleOwner, observer, 1.toByte())
			}
			10.toByte() -> {
				val manager = first as ti6
				val value = second as tjb
				val offsetMapping = third as a78
				val drawScope = p1 as yj3

				// Nothing is drawn until a layout result exists.
				val layoutResult = manager.d()
				if (layoutResult != null) {
					val canvas = drawScope.f0().L()
					// Only one highlight is painted: the selection if it is non-empty, otherwise
					// the composition, otherwise value.b. Offsets pass through offsetMapping
					// first, and empty ranges draw nothing.
					val selection = (manager.A.value as hlb).a
					val composition = (manager.B.value as hlb).a
					val result = layoutResult.a
					val multiParagraph = result.b
					val input = result.a
					val highlightPaint = manager.y
					val highlightColor = manager.z

					// Highlights the selection first, then the composition, then the given range.
					if (!hlb.d(selection)) {
						highlightPaint.f(highlightColor)
						val start = offsetMapping.o(hlb.h(selection))
						val end = offsetMapping.o(hlb.g(selection))
						if (start != end) {
							canvas.f(result.k(start, end), highlightPaint)
						}
					} else if (!hlb.d(composition)) {
						val colorValue = input.b.b()
						var boxedColor: us1? = us1(colorValue)
						// A colour value of 16 is treated as absent, so us1.b is used instead.
						if (colorValue == 16L) {
							boxedColor = null
						}
						val color: Long
						if (boxedColor != null) {
							color = boxedColor.a
						} else {
							color = us1.b
						}
						// The composition highlight is the resolved colour with its us1.d
						// component multiplied by 0.2.
						highlightPaint.f(us1.c(us1.d(color) * 0.2f, color))
						val start = offsetMapping.o(hlb.h(composition))
						val end = offsetMapping.o(hlb.g(composition))
						if (start != end) {
							canvas.f(result.k(start, end), highlightPaint)
						}
					} else if (!hlb.d(value.b)) {
						highlightPaint.f(highlightColor)
						val range = value.b
						val start = offsetMapping.o(hlb.h(range))
						val end = offsetMapping.o(hlb.g(range))
						if (start != end) {
							canvas.f(result.k(start, end), highlightPaint)
						}
					}

					var clip = false
					// Clipping applies only when result.e() is true and input.f is not 3.
					if (result.e() && input.f != 3) {
						clip = true
					}
					if (clip) {
						val size = result.c
						// The packed size holds two ints, the high half and the low half. Each is
						// converted to a float and repacked the same way, so a size of 100 by 50
						// becomes the float pair 100.0 and 50.0.
						val clipRect = p39.a(
							0L,
							(java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong() shl 32) or
								(java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL)
						)
						// canvas.h() is paired with canvas.p() in the finally block, so the clip
						// is undone even if drawing throws.
						canvas.h()
						vh1.q(canvas, clipRect)
					}

					val style = input.b.a
					val foreground = style.a
					// Missing decoration, shadow or draw style fall back to rhb.b, zfa.d and
					// eb4.a.
					val textDecoration = style.m ?: rhb.b
					val shadow = style.n ?: zfa.d
					val drawStyle = style.p ?: eb4.a
					try {
						val brush = foreground.c()
						if (brush != null) {
							// A foreground with a brush is drawn through ufd.o with an alpha from
							// foreground.a(), or 1.0 for ujb.a. Otherwise bn7.i draws a solid
							// colour.
							ufd.o(multiParagraph, canvas, brush, if (foreground !== ujb.a) foreground.a() else 1.0f, shadow, textDecoration, drawStyle)
						} else {
							val color = if (foreground !== ujb.a) foreground.b() else us1.b
							bn7.i(multiParagraph, canvas, color, shadow, textDecoration, drawStyle)
						}
					} finally {
						if (clip) {
							canvas.p()
						}
					}
				}

				return Unit
			}
			11.toByte() -> {
				val focusState = first as ys4
				val scope = second as ph2
				val handler = third as xk2
				val focused = p1 as Boolean

				fv.D(scope, null, null, hj2(handler, focusState, focused, null, 0.toByte()), 3)

				return Unit
			}
			12.toByte() -> {
				val pathTemplate = first as String
				val coupon = second as ri2
				val body = third as String?
				val request = p1 as pd5

				request.d(yc5.c)
				val scheme = j6c.d.a
				// Every "<coupon_id>" in the template is replaced with coupon.d.
				val path = pathTemplate.replace("<coupon_id>", coupon.d)
				val url = request.a
				url.d = r39.l(scheme)
				url.a = "api.backend.example"
				q39.z(url, path)
				ov2.y(request, cb2.a)
				// Both branches attach the same String type info; with no body, a58.a is sent
				// instead.
				if (body == null) {
					request.d = a58.a
					val type = nl9.a(String::class.java)
					var kotlinType: r4c? = null
					// The Kotlin type is optional; resolving it may fail without full reflection.
					try {
						kotlinType = nl9.e(String::class.java)
					} catch (e: Throwable) {
					}
					request.c(k4c(type, kotlinType))
				} else {
					request.d = body
					val type = nl9.a(String::class.java)
					var kotlinType: r4c? = null
					try {
						kotlinType = nl9.e(String::class.java)
					} catch (e: Throwable) {
					}
					request.c(k4c(type, kotlinType))
				}

				return Unit
			}
			13.toByte() -> {
				val previousValue = first as el9
				val scrollable = second as u2a
				val velocity = third as el9
				val animation = p1 as y20

				val delta = (animation.e.value as Number).toFloat() - previousValue.a
				val consumed = scrollable.f(delta)
				previousValue.a = (animation.e.value as Number).toFloat()
				velocity.a = (animation.a.b.invoke(animation.f) as Number).toFloat()
				if (abs(delta - consumed) > 0.5f) animation.a()

				return Unit
			}
			14.toByte() -> {
				val configuration = first as zgb
				val context = second as Context
				val handler = third as mhb
				val builder = p1 as tb2

				val entries: List<*> = configuration.a
				val size = entries.size
				for (index in 0 until size) {
					val entry = entries[index] as ygb?
					if (entry is hhb) {
						val label = wx(entry, 9.toByte())
						val icon: yx1?
						if (entry.c == 0) {
							icon = null
						} else {
							icon = yx1(-1930700965, true, tg0(entry, 3.toByte()))
						}
						tb2.b(builder, label, icon, rm2(entry, handler, 5.toByte()), 6)
					} else if (entry is nhb) {
						if (Build.VERSION.SDK_INT >= 28) {
							ht8.d(builder, context, entry)
						}
					} else if (entry is lhb) {
						builder.a.add(zt0.i)
					}
				}

				return Unit
			}
			15.toByte() -> {
				val registry = first as hpa
				val item = second as rs7
				val owner = third as kd3

				registry.add(item)
				return gd3(owner, item, registry, 0.toByte())
			}
			16.toByte() -> {
				val node = first as j77
				val state = second as jj3
				val placeable = third as wr8
				val scope = p1 as vr8

				// When node.X() is true the offset is derived from state.o.h instead of the plain
				// scroll value.
				val reverse = node.X()
				val scrollState = state.o
				val offset: Float
				if (reverse) {
					offset = scrollState.d().d(state.o.h.value)
				} else {
					offset = scrollState.f()
				}
				val orientation = state.q
				// Only the axis matching the orientation gets the offset; the other stays 0.
				val x = if (orientation == ac8.Horizontal) offset else 0.0f
				val y = if (orientation != ac8.Vertical) 0.0f else offset

				// scope.a is true only while this placement runs and is reset right after.
				scope.a = true
				vr8.h(scope, placeable, v67.b(x), v67.b(y))
				scope.a = false

				return Unit
			}
			17.toByte() -> {
				val scrollScope = first as gj3
				val node = second as pj3
				val orientation = third as ac8
				val delta = (p1 as yh3).a

				// node.N flips the sign of the delta before it is passed on.
				val scaled = if (node.N) r68.g(-1.0f, delta) else r68.g(1.0f, delta)
				// r68.g yields a packed long. Vertical takes the low 32 bits and any other
				// orientation takes the high 32 bits, read as a float.
				scrollScope.a(java.lang.Float.intBitsToFloat((if (orientation == ac8.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()))

				return Unit
			}
			18.toByte() -> {
				val startNode = first as cl4
				val owner = second as mk4
				val onFound = third as Function1<Any?, Any?>
				val candidate = p1 as cl4

				var found = false
				// Reaching the start node itself returns false without calling onFound.
				if (candidate != startNode) {
					// Landing on owner.c reports through kd0.o and returns null instead of a
					// Boolean.
					if (candidate == owner.c) {
						kd0.o("Focus search landed at the root.")
						return null
					}
					found = onFound(candidate) as Boolean
				}
				return found
			}
			19.toByte() -> {
				val previousValue = first as el9
				val dragState = second as o25
				val velocity = third as el9
				val animation = p1 as y20

				val animatedValue = animation.e
				val delta = (animatedValue.value as Number).toFloat() - previousValue.a
				val before = dragState.h
				dragState.c(before + delta)
				val consumed = dragState.h - before
				previousValue.a = (animatedValue.value as Number).toFloat()
				velocity.a = (animation.a.b.invoke(animation.f) as Number).toFloat()
				if (abs(delta - consumed) > 0.5f) animation.a()

				return Unit
			}
			20.toByte() -> {
				val state = first as jwa
				val onItemClick = second as Function1<Any?, Any?>
				val onAction = third as Function1<Any?, Any?>
				val scope = p1 as me6

				val current = state.value as tr1?
				if (current != rr1.a && current != sr1.a) {
					if (current is qr1) {
						me6.g0(scope, null, null, yx1(211733483, true, tg0(current, 5.toByte())), 3)
					} else {
						// An unexpected state calls ov9.d() and returns null; the unknown row case
						// below does the same.
						if (current !is pr1) {
							ov9.d()
							return null
						}
						val rows = current.f
						if (rows.isEmpty()) {
							me6.g0(scope, null, null, wy1.b, 3)
						} else {
							me6.g0(scope, null, null, yx1(1491252145, true, tg0(current, 6.toByte())), 3)
							rows.forEachIndexed { index, element ->
								val row = element as or1?
								if (row is kr1) {
									me6.g0(scope, null, null, yx1(-103698696, true, g45(index, row, onItemClick, rows)), 3)
								} else if (row == mr1.a) {
									me6.g0(scope, null, null, wy1.c, 3)
								} else if (row is lr1) {
									me6.g0(scope, null, null, yx1(1175818224, true, zy0(row, onAction, 5.toByte())), 3)
								} else {
									if (row !is nr1) {
										ov9.d()
										return null
									}
									me6.g0(scope, null, null, yx1(1352146481, true, tg0(row, 7.toByte())), 3)
								}
							}
						}
					}
				} else {
					me6.g0(scope, null, null, wy1.a, 3)
				}

				return Unit
			}
			21.toByte() -> {
				val callback = first as Function1<Any?, Any?>
				val focusManager = second as jk4
				val inputState = third as jq7<String>

				// An empty input neither calls the callback nor calls jk4.a on the focus manager.
				if (inputState.value.length > 0) {
					callback(inputState.value)
					jk4.a(focusManager)
				}

				return Unit
			}
			22.toByte() -> {
				val onMessages = first as Function0<Any?>
				val onHelp = second as Function0<Any?>
				val onTickets = third as Function0<Any?>
				val type = p1 as SpaceItemType
				when (type) {
					SpaceItemType.MESSAGES -> {
						onMessages.invoke()
					}
					SpaceItemType.HELP -> {
						onHelp.invoke()
					}
					SpaceItemType.TICKETS -> {
						onTickets.invoke()
					}
					else -> {
						// Any other space type calls ov9.d() and returns null instead of Unit.
						ov9.d()
						return null
					}
				}
				return Unit
			}
			23.toByte() -> {
				val activity = second as IntercomArticleActivity
				val url = first as String
				val headers = third as Map<String, String>
				val context = p1 as Context

				// If building the WebView with the given context throws, the activity's
				// application context is used.
				val webView = try {
					WebView(context)
				} catch (e: Exception) {
					WebView(activity.applicationContext)
				}
				webView.layoutParams = ViewGroup.LayoutParams(-1, -2)
				webView.settings.javaScriptEnabled = true
				webView.settings.domStorageEnabled = true
				webView.settings.mediaPlaybackRequiresUserGesture = true
				webView.settings.mixedContentMode = 2
				webView.settings.allowFileAccess = false
				webView.settings.allowContentAccess = false
				webView.settings.setGeolocationEnabled(false)
				webView.webChromeClient = WebChromeClient()
				webView.webViewClient = qg0(yh5(activity, webView, 1.toByte()), url)

				val injector = fo5.a()
				val cookieName = "intercom-session-" + injector.j.c().b
				val identity = injector.b
				identity.a()
				val sessionToken = identity.g
				// The session cookie is set before loadUrl, so the first request of this load can
				// carry it.
				CookieManager.getInstance().setCookie((injector.x.get() as t80).s, "$cookieName=$sessionToken")
				webView.loadUrl(url, headers)

				return webView
			}
			24.toByte() -> {
				val drawScope = first as k96
				val canvasScope = drawScope.a
				val node = second as wj3
				val block = third as yo3
				val outer = p1 as yj3

				// drawScope.b is swapped to node for the block and restored in the outer finally,
				// even if drawing throws.
				val previousNode = drawScope.b
				drawScope.b = node
				try {
					// Draws into the outer canvas while keeping the inner draw context's state.
					val density = outer.f0().density
					val layoutDirection = outer.f0().O()
					val canvas = outer.f0().L()
					val size = outer.f0().R()
					val layer = outer.f0().c_2 as sy4?
					val drawContext = canvasScope.b
					// The inner draw context's density, direction, canvas, size and layer are
					// saved, replaced with the outer scope's values, and restored after the block
					// in reverse order.
					val previousDensity = drawContext.density
					val previousDirection = drawContext.O()
					val previousCanvas = drawContext.L()
					val previousSize = drawContext.R()
					val previousLayer = drawContext.c_2 as sy4?
					drawContext.g0(density)
					drawContext.i0(layoutDirection)
					drawContext.f0(canvas)
					drawContext.j0(size)
					drawContext.c_2 = layer
					canvas.h()
					try {
						block.invoke(drawScope)
					} finally {
						canvas.p()
						drawContext.g0(previousDensity)
						drawContext.i0(previousDirection)
						drawContext.f0(previousCanvas)
						drawContext.j0(previousSize)
						drawContext.c_2 = previousLayer
					}
				} finally {
					drawScope.b = previousNode
				}

				return Unit
			}
			25.toByte() -> {
				val scope = first as ph2
				val sheetState = second as uha
				val onDismiss = third as Function0<Any?>
				val value = p1 as Float

				// C0 attaches ri7 to the launched job, so onDismiss handling follows the sheet
				// update.
				fv.D(scope, null, null, tr(sheetState, value, null, 2.toByte()), 3)
					.C0(ri7(sheetState, onDismiss, 1.toByte()))

				return Unit
			}
			26.toByte() -> {
				val candidates = first as Set<*>
				val map = second as tn7
				val result = third as hl9

				// Only keys present in candidates are looked up; a missing map entry adds nothing.
				if (candidates.contains(p1)) {
					val entry = map.b.g(p1)
					if (entry != null) {
						// A cq7 entry holds several items, and every occupied one is collected;
						// any other entry is a single iaa.
						if (entry is cq7) {
							// Walks the occupied slots recorded in the set's metadata words.
							val elements = entry.b
							val metadata = entry.a
							// Each metadata long covers eight slots of one byte each, and
							// lastIndex is the index of the last word scanned.
							val lastIndex = metadata.size - 2
							if (lastIndex >= 0) {
								var index = 0
								while (true) {
									var slot = metadata[index]
									// A word that fails this mask test is skipped without reading
									// its bytes.
									if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
										// count is 8 while index is below lastIndex and 7 when
										// index equals lastIndex. For example, with index 0 and
										// lastIndex 0 the result is 8 - 1 = 7.
										val count = 8 - ((index - lastIndex).inv() ushr 31)
										for (offset in 0 until count) {
											// A byte below 128 marks an occupied slot, whose
											// element sits at index * 8 + offset.
											if ((0xffL and slot) < 128L) {
												val item = elements[(index shl 3) + offset] as iaa?
												var list = result.a
												if (list == null) {
													list = ArrayList<Any?>()
													result.a = list
												}
												(list as MutableList<Any?>).add(item)
											}
											slot = slot shr 8
										}
										// A partially scanned word means the final word was read,
										// so the loop ends.
										if (count != 8) {
											break
										}
									}
									if (index == lastIndex) {
										break
									}
									index++
								}
							}
						} else {
							val item = entry as iaa
							var list = result.a
							if (list == null) {
								list = ArrayList<Any?>()
								result.a = list
							}
							(list as MutableList<Any?>).add(item)
						}
					}
				}

				return Unit
			}
			27.toByte() -> {
				val value = first as String
				val selection = second as k40
				val callback = third as Function1<Any?, Any?>

				if (selection is f40) {
					val selected = selection.a
					val updated = selected.toMutableSet()
					// Toggles value in a copy of the current set. Example: {"a"} toggled with "a"
					// becomes empty, which maps to h40.a when selection.b is c40.
					if (selected.contains(value)) {
						updated.remove(value)
					} else {
						updated.add(value)
					}
					callback(if (updated.isEmpty() && selection.b is c40) h40.a else f40.b(selection, updated, null, 2))
				} else {
					// With no existing f40 selection, a new f40 is started from bfa.b(value) with
					// c40.h0.
					callback(f40(bfa.b(value), c40.h0))
				}

				return Unit
			}
			28.toByte() -> {
				val labelSize = first as l03<hla>
				val padding = second as ve8
				val alignment = third as yo
				val scope = p1 as k96

				val size = (labelSize.get() as hla).a
				// The packed label size keeps width in the high 32 bits and height in the low 32
				// bits, as float bits.
				val labelWidth = java.lang.Float.intBitsToFloat((size shr 32).toInt())
				// A zero-width label draws the outline without cutting anything out.
				if (labelWidth > 0.0f) {
					val gap = scope.c0(4.0f)
					val canvasScope = scope.a
					val startPadding = scope.c0(padding.b(scope.layoutDirection))
					val endPadding = scope.c0(padding.c(scope.layoutDirection))
					// The label is aligned within the canvas width minus both paddings, then
					// shifted by startPadding.
					val labelStart = alignment.a(
						v67.b(labelWidth),
						v67.b(java.lang.Float.intBitsToFloat((canvasScope.e() shr 32).toInt()) - startPadding - endPadding),
						scope.layoutDirection
					) + startPadding
					val halfWidth = labelWidth / 2.0f
					val center = labelStart + halfWidth
					val rawLeft = center - halfWidth - gap
					// Example: gap 4, labelStart 10 and width 40 give center 30, left 6 and right
					// 54. Both edges are clamped to the canvas.
					val left = if (rawLeft < 0.0f) 0.0f else rawLeft
					val rawRight = center + halfWidth + gap
					val canvasWidth = java.lang.Float.intBitsToFloat((canvasScope.e() shr 32).toInt())
					val right = if (rawRight > canvasWidth) canvasWidth else rawRight
					val labelHeight = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
					// The cut-out is centred vertically on y = 0, so it spans half the label
					// height above and below.
					val top = -labelHeight / 2.0f
					val bottom = labelHeight / 2.0f

					// Cuts the label's area out of the outline before drawing it.
					val drawContext = canvasScope.b
					val previousSize = drawContext.R()
					drawContext.L().h()
					try {
						(drawContext.b as ex4).f(left, top, right, bottom, 0)
						scope.a()
					} finally {
						// The previous size saved before the cut is restored in finally after
						// scope.a() draws.
						s7d.z(drawContext, previousSize)
					}
				} else {
					scope.a()
				}
				return Unit
			}
			else -> {
				val player = first as ExoPlayer
				val onEvent = second as Function1<Any?, Any?>
				val view = third as View

				// The listener is registered on the player through its m field, and the returned
				// kt0 holds both the listener and the player.
				val listener = hy8(onEvent, view)
				(player as d14).m.a(listener)
				return kt0(listener, player, 6.toByte())
			}
		}
	}
}
