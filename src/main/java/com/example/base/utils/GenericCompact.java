/*
 * Offers list map, filter and sort through a small one-method function interface. On API 24 (N)
 * and later it uses java.util.stream or List.sort, and on older devices it uses plain loops or
 * array sorting. Map and filter return a new list, while sort reorders the given list in place.
 */
package com.example.base.utils;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class GenericCompact {

    public interface Functor<I,R>{
        R apply(I param1);
    }

    public static <S,T> List<T> map(List<S> list, Functor<S,T> functor){
        List<T> ls = new ArrayList<T>();
        // The two branches differ on null results: the stream path keeps them, and the loop path
        // below skips them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ls = list.stream().map(s -> functor.apply(s)).collect(Collectors.toList());
        } else {
            for (S s : list) {
                T t = functor.apply(s);
                if(null != t) {
                    ls.add(t);
                }
            }
        }

        return ls;
    }

    /**
     * Same as the List overload; for List arguments Java picks that more specific overload
     * instead.
     */
    public static <S,T> List<T> map(Collection<S> list, Functor<S,T> functor){
        List<T> ls = new ArrayList<T>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ls = list.stream().map(s -> functor.apply(s)).collect(Collectors.toList());
        } else {
            for (S s : list) {
                T t = functor.apply(s);
                if(null != t) {
                    ls.add(t);
                }
            }
        }

        return ls;
    }

    public static <T> List<T> filter(List<T> list, Functor<T, Boolean> functor){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream().filter(t -> functor.apply(t)).collect(Collectors.toList());
        }else{
            ArrayList<T> ls = new ArrayList<T>();
            for (T t : list) {
                // A null Boolean from the functor throws on unboxing, both here and in the stream
                // predicate.
                if(functor.apply(t)){
                    ls.add(t);
                }
            }
            return ls;
        }
    }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator){
        if(null != list && null != comparator){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list.sort(comparator);
            }else {
                // The list must accept clear and addAll, since the sorted array is copied back
                // into it. Both branches sort stably, and a null list or comparator leaves
                // everything unchanged.
                T[] objs = (T[]) list.toArray();
                if(null != objs){
                    Arrays.sort(objs,comparator);
                    list.clear();
                    list.addAll(Arrays.asList(objs));
                }
            }
        }
    }
}
