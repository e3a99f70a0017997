/*
 * Coroutine lambda body that turns an HTTP error into a DeletePromoCodeResponse by parsing the
 * response's error body as JSON. create copies the captured exception and service into a new
 * instance bound to the given continuation. invoke builds such an instance and runs invokeSuspend
 * with Unit, and invokeSuspend does all the work without suspending. The parse uses the Moshi
 * instance held by the ApiService.
 */
package app.mvp.commands2;

import kotlinx.coroutines.CoroutineScope;

import api.ApiService;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.ub.onlinetours.di.services.api.models.response.DeletePromoCodeResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class PromoCodeErrorParser extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
   public final HttpException exception;
   public final ApiService service;

   public PromoCodeErrorParser(HttpException exception, ApiService service, Continuation continuation) {
      super(2, continuation);
      this.exception = exception;
      this.service = service;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PromoCodeErrorParser(this.exception, this.service, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PromoCodeErrorParser) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // A failed incoming result is thrown here, before any parsing starts.
         kotlin.ResultKt.throwOnFailure(result);
         // The response and its error body may each be null; either case gives null instead of a
         // parsed object.
         Response response = this.exception.response();
         Object empty = null;
         ResponseBody body;
         String errorJson;
         if (response != null && (body = response.errorBody()) != null) {
            // string() reads the whole body, and an OkHttp ResponseBody can be consumed only once.
            errorJson = body.string();
         } else {
            errorJson = null;
         }
         Moshi moshi = this.service.moshi;
         // The adapter is looked up for the class with no qualifier annotations; fromJson throws
         // on malformed JSON, and the catch below passes that on.
         JsonAdapter adapter = moshi.adapter(DeletePromoCodeResponse.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
         return errorJson != null ? adapter.fromJson(errorJson) : empty;
      } catch (Throwable thrown) {
         // Every throwable, including a checked IOException from reading or parsing, is rethrown
         // as it is rather than wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
      // return type only lets callers write throw.
      throw (T) thrown;
   }
}
