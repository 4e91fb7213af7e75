/*
 * Builds response adapters for method return types. Which kind is built depends on the constructor
 * used. An Executor-backed factory (kind 0) adapts CancellableTask<Foo> to a TaggedAdapter. A
 * ResponseMapper-backed factory (kind 1) adapts only CancellableTask<ApiResult<Foo>> to a
 * TypedHolder. Either branch returns null when the raw return type is not CancellableTask.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects
import java.util.concurrent.Executor

class CallAdapterFactory : CallAdapterBase {
  /**
   * 0 when built with an Executor, 1 when built with a ResponseMapper; get branches on it.
   */
  val kind: Byte
  /**
   * The Executor or mapper matching kind; get casts it back to the type that kind implies.
   */
  val dependency: Any

  constructor(b: ResponseMapper) : super() {
    kind = 1
    dependency = b
  }

  constructor(b: Executor) : super() {
    kind = 0
    dependency = b
  }

  override fun get(type: Type, annotations: Array<Annotation>, br: ServiceBuilder): ResponseAdapter? = when (kind.toInt()) {
    0 -> {
      var adapter: TaggedAdapter? = null
      if (CouponsRenderer.rawType(type) == CancellableTask::class.java) {
        if (type is ParameterizedType) {
          // The first type argument (index 0) becomes the response type handed to the adapter.
          val responseType = CouponsRenderer.parameterBound(0, type)
          // A DirectCallback annotation on the method suppresses the executor, so the adapter
          // receives null instead.
          val executor =
            if (!CouponsRenderer.hasAnnotation(annotations, DirectCallback::class.java)) dependency as Executor else null
          adapter = TaggedAdapter(responseType, false, executor, 12)
        } else {
          kd0.p("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>")
        }
      }
      adapter
    }
    else -> {
      var adapter: TypedHolder? = null
      if (CancellableTask::class.java == CouponsRenderer.rawType(type)) {
        if (type is ParameterizedType) {
          val responseType = CouponsRenderer.parameterBound(0, type)
          // Only ApiResult response types are adapted in this branch. Any other inner type leaves
          // the adapter null.
          if (CouponsRenderer.rawType(responseType) == ApiResult::class.java) {
            if (responseType is ParameterizedType) {
              // The body type is ApiResult's first type argument; for example,
              // CancellableTask<ApiResult<User>> gives User.
              val bodyType = CouponsRenderer.parameterBound(0, responseType)
              adapter = TypedHolder(Objects.requireNonNull(bodyType), dependency as Function1<*, *>)
            } else {
              kd0.o("Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>")
            }
          }
        } else {
          kd0.o("return type must be parameterized as Call<NetworkResponse<<Foo>>")
        }
      }
      adapter
    }
  }
}
