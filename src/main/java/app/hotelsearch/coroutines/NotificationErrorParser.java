/*
 * Runs as a coroutine lambda that reads the error body of a Retrofit HttpException and parses it
 * as a NotificationResponse using the Moshi instance kept by an ErrorHandler. invoke builds a
 * fresh copy through create and runs it right away. The result is the parsed object, or null when
 * there is no response or no error body.
 */
package app.hotelsearch.coroutines;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import app.errors.ErrorHandler;

public final class NotificationErrorParser extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
   public final HttpException httpException;
   public final ErrorHandler moshiHolder;

   public NotificationErrorParser(HttpException httpException, ErrorHandler moshiHolder, Continuation continuation) {
      super(2, continuation);
      this.httpException = httpException;
      this.moshiHolder = moshiHolder;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new NotificationErrorParser(this.httpException, this.moshiHolder, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NotificationErrorParser) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if the lambda was resumed with a failure, before any body is read.
         kotlin.ResultKt.throwOnFailure(result);
         Response response = this.httpException.response();
         String errorText = null;
         if (response != null) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
               // string() reads and consumes the whole OkHttp body, so the same body cannot be
               // read again after this call.
               errorText = errorBody.string();
            }
         }

         Moshi moshi = this.moshiHolder.moshi;
         JsonAdapter errorAdapter = moshi.b(NotificationResponse.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
         // fromJson throws on malformed or mismatched JSON, and the catch below passes that error
         // on unchanged.
         return errorText != null ? errorAdapter.fromJson(errorText) : null;
      } catch (Throwable thrown) {
         // Whatever is thrown, including an IOException from reading the body, leaves the lambda
         // as it is and is not wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions from reading and parsing the body without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
