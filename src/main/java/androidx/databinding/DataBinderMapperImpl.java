package androidx.databinding;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Every layout lookup is delegated to com.torrora.activecash.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.torrora.activecash.DataBinderMapperImpl());
  }
}
