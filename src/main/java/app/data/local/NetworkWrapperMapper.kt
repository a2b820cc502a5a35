package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper

class NetworkWrapperMapper(val outer: NetworkScope) : e0.a.t.f<NetworkWrapper, e0.a.f<NetworkWrapper>> {

    /**
     * Only a successful response with non-null data goes on to the mapping insert. Anything else
     * is passed through unchanged.
     */
    override fun apply(wrapper: NetworkWrapper): e0.a.f<NetworkWrapper> {
        if (wrapper.success == true && wrapper.data != null) {
            return e0.a.f.j<NetworkWrapper>(wrapper).g(CourseMapperFunction(this@NetworkWrapperMapper));
        }
        return e0.a.f.j(wrapper);
    }

}
