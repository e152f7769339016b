package app.contact.sort;

import android.im.repository.domain.BaseContact;
import android.network.resty.domain.ListEntity;

import io.reactivex.functions.Function;

import retrofit2.Response;

import java.util.List;

class ClassGuardianMapper implements Function<Response<ListEntity<BaseContact>>, Response<ListEntity<BaseContact>>> {

    final ImRepository repository;

    ClassGuardianMapper(ImRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response<ListEntity<BaseContact>> apply(Response<ListEntity<BaseContact>> response) throws Exception {
        // A response with no body, or one failing its check, is passed on as it is, for the
        // callback to report. Otherwise the guardian list goes through ContactPinyinSorter and
        // the same response object is returned.
        if(response == null || !response.isSuccessful() || response.body() == null) return response;

        ListEntity<BaseContact> listEntity = response.body();
        List<BaseContact> contacts = response.body().result;
        ContactPinyinSorter.sortContacts(
                repository.context,
                contacts);
        listEntity.result = contacts;
        return response;
    }
}
